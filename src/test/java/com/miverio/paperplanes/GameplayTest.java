/*
 * Drives the shared running game through GameRunner, one test per player action, reading state on
 * the render thread between hand-stepped frames. Each run or get is followed by exactly one frame,
 * so trailing comments count frames, and a read before a frame is paired with one after it. The
 * game is started once, so each test inherits the screen and statics the previous one left and
 * sets the screen or calls play() before relying on them.
 */
package com.miverio.paperplanes;

import static com.miverio.paperplanes.GameRunner.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

/** One test for each thing a player can do, through PP as DesktopLauncher starts it. */
class GameplayTest {
	/**
	 * start() launches only on the first call; release() then clears any pointer a previous test
	 * left held.
	 */
	@BeforeEach
	void startGameWithNoTouch() {
		start();
		release();
	}

	@Test
	void startOpensTheMainMenuWithFallingPlanes() {
		assertSame(game.Main, shownAtStart);
		run(() -> {
			game.setScreen(game.Main);
			game.Main.wait = 100; // between two launches
		});
		// Discards strings drawn in earlier frames so only this frame's drawing is checked.
		drawn();
		int y = get(() -> game.Main.PBY);
		// This read comes one frame after the last, so PBY has moved 10 units.
		assertEquals(y - 10, get(() -> game.Main.PBY));
		List<String> texts = drawn();
		assertTrue(texts.containsAll(List.of("Paper", "Planes", "Touch to Start",
				"Highscore " + get(() -> BlueAssets.HS.getInteger("highscore")))), texts.toString());
		assertFalse(adShowing());
	}

	@Test
	void touchOnTheMenuSlidesTheCurtainDownThenPlays() {
		run(() -> game.setScreen(game.Main)); // the curtain starts at 0 and rises 30 a frame
		frames(9); // 300
		touch(300, 500); // 270
		release(); // 240
		frames(7); // 30
		assertSame(game.Main, get(() -> game.getScreen())); // this frame reaches 0
		// Read after the frame that brought the curtain to 0 and switched screens.
		assertSame(game.BPlay, get(() -> game.getScreen()));
	}

	@Test
	void instructionsShowInTheFirstRunOnly() {
		play();
		run(() -> { // the play screen as it is built
			game.BPlay.FirstTimeBoot = false;
			// From -299, one step a frame, the 269th frame after this job, the one after the next
			// read, brings wait to -30.
			game.BPlay.wait = -299;
			game.BPlay.DH = -200;
		});
		assertTrue(drawn().contains("Touch either side of"));
		frames(266);
		assertFalse(get(() -> game.BPlay.FirstTimeBoot)); // wait reaches -30 in this frame
		assertTrue(get(() -> game.BPlay.FirstTimeBoot));
		// Going through the respawn screen and back starts a later run, which must not show
		// instructions.
		run(() -> game.setScreen(game.Resp));
		run(() -> game.setScreen(game.BPlay));
		drawn();
		frames(3);
		assertFalse(drawn().contains("Touch either side of"));
	}

	@Test
	void aTouchOnEitherHalfTurnsThePlane() {
		play(); // counter 1
		touch(480, 500); // 2
		frames(2); // 3, 4
		assertEquals(0, get(() -> game.BPlay.Sway)); // 5: turns right
		assertEquals(1, get(() -> game.BPlay.Sway));
		assertEquals(325, get(() -> game.BPlay.PlaneX));
		// A left-half touch turns back toward 0; the next turn step falls at count 10, two frames
		// on.
		touch(100, 500);
		frames(2);
		assertEquals(0, get(() -> game.BPlay.Sway));
	}

	@Test
	void passingThroughTheGapScores() {
		play();
		boxUnderTip(-248, 30); // gap at 172..468, tip at 320
		assertEquals(1, get(() -> game.BPlay.score));
		assertTrue(drawn().contains("Score: 1"));
	}

	@Test
	void hittingABoxEndsTheRun() {
		play();
		boxUnderTip(-428, 45); // gap at -8..288
		assertTrue(get(() -> game.BPlay.dead));
		// Counted from before the frame that follows this read.
		assertEquals(34, framesUntil(() -> game.getScreen() == game.Resp, 60));
	}

	@Test
	void aNewHighScoreIsStoredAtOnce() throws Exception {
		play();
		int best = get(() -> BlueAssets.highscore) + 1;
		// The next frame sees the score above the record and writes it out at once.
		run(() -> game.BPlay.score = best);
		assertEquals(best, get(() -> BlueAssets.highscore));
		assertEquals(best, storedHighScore());
	}

	@Test
	void gameOverShowsScoresThenRespawnsACleanRun() {
		play();
		drawn();
		run(() -> {
			game.BPlay.score = 2;
			game.BPlay.Sway = 2;
			game.BPlay.scored = true;
			game.BPlay.dead = true;
			game.setScreen(game.Resp);
		}); // timeOut 1
		List<String> texts = drawn(); // 2
		assertTrue(texts.containsAll(List.of("Score: 2", "HighScore: " + get(() -> BlueAssets.highscore))),
				texts.toString());
		assertFalse(texts.contains("Touch to Respawn"));
		assertTrue(adShowing());
		frames(67); // 70
		touch(320, 600); // 71
		assertTrue(drawn().contains("Touch to Respawn"));
		release();
		framesUntil(() -> game.getScreen() == game.BPlay, 100);
		// A respawned run starts at score 0, centred at 320, with turn and flags cleared.
		assertEquals(List.of(0, 0, 320, false, false), get(() -> List.of(game.BPlay.score, game.BPlay.Sway,
				game.BPlay.PlaneX, game.BPlay.scored, game.BPlay.dead)));
	}

	@Test
	void theHomeIconGoesBackToTheMenuAtOnce() {
		run(() -> {
			game.setScreen(game.Resp);
			game.Resp.DeathY = -300; // as on the first visit
		});
		// With a 640 pixel window a pixel is a unit, so (80, 80) lands inside the icon.
		touch(80, 80);
		release();
		assertSame(game.Main, get(() -> game.getScreen()));
		// On an 800 pixel wide screen the icon's 40..120 units span pixels 50..150.
		run(() -> Gdx.graphics.setDisplayMode(800, 1200, false));
		try {
			run(() -> game.setScreen(game.Resp));
			// 140 pixels scale to 140 * 640 / 800 = 112 units, still within 40..120.
			touch(140, 140);
			release();
			assertSame(game.Main, get(() -> game.getScreen()));
		} finally {
			// Restored in finally so later tests keep the 640 by 960 window their pixel
			// coordinates assume.
			run(() -> Gdx.graphics.setDisplayMode(640, 960, false));
		}
	}

	@Test
	void pauseCountsDownWhileEverythingStandsStill() {
		play();
		drawn();
		run(() -> game.pause()); // as the backend does when the window loses focus
		int y = get(() -> game.BPlay.BoxY);
		frames(177);
		assertEquals(y, get(() -> game.BPlay.BoxY)); // the 180th frame ends the countdown
		List<String> texts = drawn();
		assertTrue(texts.containsAll(List.of("3", "2", "1")));
		// No 4 is drawn, so the countdown starts at 3.
		assertFalse(texts.contains("4"));
		assertTrue(get(() -> game.BPlay.BoxY) > y);
	}

	@Test
	void menuAndPlayHideTheAdAndGameOverShowsIt() {
		run(() -> game.setScreen(game.Resp));
		assertTrue(adShowing());
		play();
		assertFalse(adShowing());
		run(() -> game.setScreen(game.Resp));
		run(() -> game.setScreen(game.Main));
		assertFalse(adShowing());
	}

	@Test
	void holdingAOnGameOverPrintsThePointer() {
		run(() -> game.setScreen(game.Resp));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		run(() -> {
			// Output is swapped and restored in render-thread jobs, so only the one frame with A
			// held is captured.
			System.setOut(new PrintStream(printed, true));
			when(input.isKeyPressed(Input.Keys.A)).thenReturn(true);
			when(input.getX()).thenReturn(123);
			when(input.getY()).thenReturn(456);
		});
		run(() -> {
			System.setOut(out);
			reset(input);
		});
		assertTrue(printed.toString().contains("123, 456"));
	}
}
