package com.miverio.paperplanes;

import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.mockito.invocation.Invocation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Starts the game once per test run, as DesktopLauncher does, and steps its frames by hand.
 * Continuous rendering is off, so every job posted to the render thread is followed by exactly
 * one frame: state read by get() is the state after all frames before it.
 */
final class GameRunner {
	/** Where the plane settles: (769 - 750) / 20 moves it no further. Its tip is 38 lower. */
	static final int PLANE_Y = 769;
	static PP game;
	static Screen shownAtStart;
	static Input input = mock(Input.class);

	static synchronized void start() {
		if (game != null) return;
		DesktopLauncher.main(new String[0]);
		run(() -> {
			Gdx.graphics.setContinuousRendering(false);
			Gdx.input = input;
			spyFonts();
		});
		game = (PP) Gdx.app.getApplicationListener();
		shownAtStart = get(() -> game.getScreen());
	}

	/** Fonts are spied so that tests can see which strings were drawn. */
	static void spyFonts() {
		BlueAssets.Font = spy(BlueAssets.Font);
		BlueAssets.MainMenuFont = spy(BlueAssets.MainMenuFont);
	}

	static <T> T get(Callable<T> job) {
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(job.call());
			} catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		try {
			return result.get(20, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			throw new AssertionError(e.getCause());
		} catch (Exception e) {
			throw new AssertionError("the render thread did not answer", e);
		}
	}

	static void run(Runnable job) {
		get(() -> {
			job.run();
			return null;
		});
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) run(() -> {});
	}

	/** Frames rendered until the condition holds, read before each frame. */
	static int framesUntil(BooleanSupplier condition, int most) {
		for (int i = 0; i <= most; i++) {
			if (get(condition::getAsBoolean)) return i;
		}
		throw new AssertionError("not reached in " + most + " frames");
	}

	/** Pointer 0 is held at raw pixel (x, y) from the next frame on. */
	static void touch(int x, int y) {
		run(() -> {
			reset(input);
			when(input.isTouched()).thenReturn(true);
			when(input.isTouched(0)).thenReturn(true);
			when(input.getX()).thenReturn(x);
			when(input.getX(0)).thenReturn(x);
			when(input.getY()).thenReturn(y);
		});
	}

	static void release() {
		run(() -> reset(input));
	}

	/** The play screen as a later run finds it, reset by Respawn.hide(), with the plane settled. */
	static void play() {
		run(() -> {
			reset(input);
			game.Resp.hide();
			game.BPlay.FirstTimeBoot = true;
			game.BPlay.PlaneY = PLANE_Y;
			game.setScreen(game.BPlay);
		});
	}

	/** Puts box 0 so that, once the next frame has raised it, the straight plane's tip is dy above it. */
	static void boxUnderTip(int boxX, int dy) {
		run(() -> {
			game.BPlay.BoxX = boxX;
			game.BPlay.BoxY = game.BPlay.PlaneY - 38 - dy - game.BPlay.H / 63;
		});
	}

	/** The strings drawn with either font since the last call. */
	static List<String> drawn() {
		return get(() -> {
			List<String> texts = new ArrayList<>();
			for (BitmapFont font : new BitmapFont[] { BlueAssets.Font, BlueAssets.MainMenuFont }) {
				for (Invocation call : mockingDetails(font).getInvocations()) {
					if (call.getMethod().getName().equals("draw")) texts.add(call.getArgument(1).toString());
				}
				clearInvocations(font);
			}
			return texts;
		});
	}

	static boolean adShowing() {
		return get(() -> ((DesktopActionResolver) game.actionResolver).adShowing);
	}

	/** The high score as written to the preferences file. */
	static int storedHighScore() throws IOException {
		Properties stored = new Properties();
		try (InputStream in = new FileInputStream(System.getProperty("user.home") + "/.prefs/highscore")) {
			stored.loadFromXML(in);
		}
		return Integer.parseInt(stored.getProperty("highscore"));
	}
}
