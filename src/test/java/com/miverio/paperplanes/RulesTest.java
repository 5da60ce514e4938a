package com.miverio.paperplanes;

import static com.miverio.paperplanes.GameRunner.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.when;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules that play rests on, each group through the real screens. */
class RulesTest {
	@BeforeEach
	void startGameWithNoTouch() {
		start();
		release();
	}

	@Test
	void aBoxScoresOnceUntilItRespawnsAndOnlyThroughItsGap() {
		play();
		boxUnderTip(-248, 50);
		frames(2); // the tip is still within 60 above the box
		assertEquals(1, get(() -> game.BPlay.score));
		run(() -> game.BPlay.wait = 0); // DrawBox respawns box 0 next
		boxUnderTip(-248, 30);
		assertEquals(2, get(() -> game.BPlay.score));

		play();
		boxUnderTip(-428, 15); // outside the gap, below the deadly band
		assertEquals(0, get(() -> game.BPlay.score));
		play();
		boxUnderTip(-248, 70); // in the gap, too far above the box
		assertEquals(0, get(() -> game.BPlay.score));
	}

	@Test
	void onlyTheBandOutsideTheGapKills() {
		play();
		boxUnderTip(-248, 45); // inside the gap
		assertFalse(get(() -> game.BPlay.dead));
		play();
		boxUnderTip(-428, 20); // outside the gap, under the band
		assertFalse(get(() -> game.BPlay.dead));
		play();
		boxUnderTip(-68, 45); // left of the gap at 352..648
		assertTrue(get(() -> game.BPlay.dead));
	}

	@Test
	void turnsAreLimitedInStepRateAndTouches() {
		play(); // counter 1
		touch(480, 500);
		frames(7); // turned right at 5
		assertEquals(1, get(() -> game.BPlay.Sway)); // 10: turns again
		assertEquals(2, get(() -> game.BPlay.Sway));
		frames(10);
		assertEquals(2, get(() -> game.BPlay.Sway));

		play();
		touch(100, 500);
		frames(20);
		assertEquals(-2, get(() -> game.BPlay.Sway));

		play();
		touch(320, 500); // exactly the middle
		frames(6);
		assertEquals(0, get(() -> game.BPlay.Sway));

		play();
		touch(480, 500);
		run(() -> {
			when(input.isTouched(1)).thenReturn(true);
			when(input.getX(1)).thenReturn(480);
		});
		frames(6);
		assertEquals(0, get(() -> game.BPlay.Sway));
	}

	@Test
	void nearAnEdgeTheTiltIsPushedBack() {
		play();
		run(() -> {
			game.BPlay.PlaneX = 595;
			game.BPlay.Sway = 2;
		});
		assertEquals(List.of(1, 604), get(() -> List.of(game.BPlay.Sway, game.BPlay.PlaneX)));
		play();
		run(() -> {
			game.BPlay.PlaneX = 45;
			game.BPlay.Sway = -2;
		});
		assertEquals(List.of(-1, 36), get(() -> List.of(game.BPlay.Sway, game.BPlay.PlaneX)));
	}

	@Test
	void aLowerScoreKeepsTheStoredHighScoreWhichLoadReadsBack() throws Exception {
		play();
		run(() -> {
			BlueAssets.HS.putInteger("highscore", 50);
			BlueAssets.HS.flush();
			BlueAssets.highscore = 50;
			game.BPlay.score = 49;
		});
		assertEquals(50, get(GameRunner::storedHighScore)); // read after the frame with score 49
		run(() -> {
			BlueAssets.highscore = 0;
			BlueAssets.load();
			spyFonts();
		});
		assertEquals(50, get(() -> BlueAssets.highscore));
	}

	@Test
	void gameOverTakesARespawnTouchOnlyAfter70Frames() {
		run(() -> game.setScreen(game.Resp)); // timeOut 1
		touch(320, 600); // 2
		frames(67); // 69
		assertFalse(get(() -> game.Resp.NewG)); // 70
		assertFalse(get(() -> game.Resp.NewG)); // 71
		assertTrue(get(() -> game.Resp.NewG));
		release();
	}
}
