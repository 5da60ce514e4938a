/*
 * Shows the screen between runs: a banking plane bobs while the last score and high score are
 * drawn centred, an ad is shown, and a Death image rises. After 70 frames a touch outside the home
 * icon starts a new run, while the home icon works at any time. Either choice drops the image to 0
 * and switches screen, and hide() then resets the play screen's fields.
 */
package com.miverio.paperplanes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class Respawn implements Screen {
	int W = 640;
	int H = (int) ((float) W / Gdx.graphics.getWidth() * Gdx.graphics
			.getHeight());
	/**
	 * frame drives the sprite cycle in Ani and wraps at 65, frame2 drives the bob and is never
	 * reset, and timeOut gates respawn input.
	 */
	int frame = 0;
	int frame2 = 0;
	int PlaneY = 0;
	int timeOut = 0;
	int DeathY = -300;
	boolean NewG = false;
	boolean ToMain = false;
	PP game;
	SpriteBatch batch;
	OrthographicCamera camera;
	Vector3 touch = new Vector3();
	ActionResolver actionResolver;

	public Respawn(PP game, ActionResolver actionResolver) {
		this.game = game;
		batch = new SpriteBatch();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, W, H);
		this.actionResolver = actionResolver;
		BlueAssets.load();
	}

	@Override
	public void render(float delta) {
		actionResolver.showAd();
		timeOut++;
		frame++;
		frame2++;
		// The plane bobs 10 units either side of H * .7 - 550, with a period of 2π / 0.05, about
		// 126 frames.
		PlaneY = (int) ((H * .7f - 550) + 10 * Math.sin(0.05 * frame2));
		Gdx.gl.glClearColor(1.0f, 0.58f, 0.58f, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		if (Gdx.input.isKeyPressed(Input.Keys.A)) {
			System.out.println("" + Gdx.input.getX() + ", " + Gdx.input.getY());
		}
		batch.begin();
		Ani();
		// Each line is centred by subtracting half its measured width from W / 2.
		BlueAssets.Font.draw(batch, "Score: " + game.BPlay.score, W / 2
				- BlueAssets.Font.getBounds("Score: " + game.BPlay.score).width
				/ 2, H * .7f - 100);
		BlueAssets.Font.draw(batch, "HighScore: " + BlueAssets.highscore, W
				/ 2
				- BlueAssets.Font.getBounds("HighScore: "
						+ BlueAssets.highscore).width / 2, H * .7f - 200);
		if (timeOut > 70) {
			BlueAssets.Font.draw(batch, "Touch to Respawn", W
					/ 2
					- BlueAssets.Font.getBounds("Touch to Respawn").width / 2,
					H * .7f);
		}
		batch.draw(BlueAssets.home, 40, H - 120);
		batch.draw(BlueAssets.Death, 0, DeathY);
		// From -300 the image rises 20 per frame until it passes 1500, stopping at 1520. A choice
		// then brings it down 20 per frame to exactly 0, 76 frames later.
		if (NewG == false && ToMain == false && DeathY <= 1500) {
			DeathY += 20;
		}
		// The touch is unprojected to world units, where the icon is drawn: 40 < x < 120 and
		// H - 120 < y < H - 40. It is checked before the timeout, so home works at once.
		camera.unproject(touch.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if (Gdx.input.isTouched() && touch.x < 120
				&& touch.x > 40 && touch.y > H - 120
				&& touch.y < H - 40) {
			ToMain = true;
		}
		// For the first 70 frames only the home icon reacts; after that, a touch anywhere else
		// starts a new run.
		if (timeOut > 70 && Gdx.input.isTouched()) {
			if (touch.x < 120 && touch.x > 40
					&& touch.y > H - 120
					&& touch.y < H - 40) {
				ToMain = true;
			} else {
				NewG = true;
			}
		}
		// Both exits switch on the frame DeathY reaches 0 or below. A choice made while it is
		// still negative, e.g. at -100 on the first visit, switches on that same frame.
		if (NewG == true) {
			if (DeathY >= 0) {
				DeathY -= 20;
			}
			if (DeathY <= 0) {
				game.setScreen(game.BPlay);
			}
		}
		if (ToMain == true) {
			if (DeathY >= 0) {
				DeathY -= 20;
			}
			if (DeathY <= 0) {
				game.setScreen(game.Main);
			}
		}
		batch.end();
	}

	/**
	 * Draws one pose per frame: level at 1 to 5, banking left through 1L to 4L and back, level at
	 * 33 to 37, then the same to the right. At 65 it is level and frame resets to 1, so after the
	 * first pass the cycle is 64 frames.
	 */
	private void Ani() {
		if (frame <= 5) {
			batch.draw(BlueAssets.RespPlane, 148, PlaneY);
		}
		if (frame >= 6 && frame <= 8) {
			batch.draw(BlueAssets.RespPlane1L, 148, PlaneY);
		}
		if (frame >= 9 && frame <= 13) {
			batch.draw(BlueAssets.RespPlane2L, 148, PlaneY);
		}
		if (frame >= 14 && frame <= 16) {
			batch.draw(BlueAssets.RespPlane3L, 148, PlaneY);
		}
		if (frame >= 17 && frame <= 21) {
			batch.draw(BlueAssets.RespPlane4L, 148, PlaneY);
		}
		if (frame >= 22 && frame <= 24) {
			batch.draw(BlueAssets.RespPlane3L, 148, PlaneY);
		}
		if (frame >= 25 && frame <= 29) {
			batch.draw(BlueAssets.RespPlane2L, 148, PlaneY);
		}
		if (frame >= 30 && frame <= 32) {
			batch.draw(BlueAssets.RespPlane1L, 148, PlaneY);
		}
		if (frame >= 33 && frame <= 37) {
			batch.draw(BlueAssets.RespPlane, 148, PlaneY);
		}
		if (frame >= 38 && frame <= 40) {
			batch.draw(BlueAssets.RespPlane1R, 148, PlaneY);
		}
		if (frame >= 41 && frame <= 45) {
			batch.draw(BlueAssets.RespPlane2R, 148, PlaneY);
		}
		if (frame >= 46 && frame <= 48) {
			batch.draw(BlueAssets.RespPlane3R, 148, PlaneY);
		}
		if (frame >= 49 && frame <= 53) {
			batch.draw(BlueAssets.RespPlane4R, 148, PlaneY);
		}
		if (frame >= 54 && frame <= 56) {
			batch.draw(BlueAssets.RespPlane3R, 148, PlaneY);
		}
		if (frame >= 57 && frame <= 61) {
			batch.draw(BlueAssets.RespPlane2R, 148, PlaneY);
		}
		if (frame >= 62 && frame <= 64) {
			batch.draw(BlueAssets.RespPlane1R, 148, PlaneY);
		}
		if (frame == 65) {
			batch.draw(BlueAssets.RespPlane, 148, PlaneY);
			frame = 1;
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		
	}

	/**
	 * libGDX calls this when another screen is set, so it runs on both exits. It puts the play
	 * screen back to its start: score 0, plane at x 320, boxes at H + 200 and x -248, DH 1500, and
	 * flags cleared. It also clears this screen's choice and timeout.
	 */
	@Override
	public void hide() {
		game.BPlay.counter = 0;
		game.BPlay.Sway = 0;
		game.BPlay.timer = 0;
		game.BPlay.wait = -100;
		game.BPlay.Inv = 0;
		game.BPlay.score = 0;
		game.BPlay.PlaneX = W / 2;
		game.BPlay.PlaneY = H + 200;
		game.BPlay.BoxY = H + 200;
		game.BPlay.BoxY1 = H + 200;
		game.BPlay.BoxY2 = H + 200;
		game.BPlay.BoxY3 = H + 200;
		game.BPlay.BoxY4 = H + 200;
		game.BPlay.BoxY5 = H + 200;
		game.BPlay.BoxY6 = H + 200;
		game.BPlay.BoxY7 = H + 200;
		game.BPlay.BoxY8 = H + 200;
		game.BPlay.BoxY9 = H + 200;
		game.BPlay.BoxX = -500 + 252;
		game.BPlay.BoxX1 = -500 + 252;
		game.BPlay.BoxX2 = -500 + 252;
		game.BPlay.BoxX3 = -500 + 252;
		game.BPlay.BoxX4 = -500 + 252;
		game.BPlay.BoxX5 = -500 + 252;
		game.BPlay.BoxX6 = -500 + 252;
		game.BPlay.BoxX7 = -500 + 252;
		game.BPlay.BoxX8 = -500 + 252;
		game.BPlay.BoxX9 = -500 + 252;
		game.BPlay.DH = 1500;
		game.BPlay.Right = false;
		game.BPlay.Left = false;
		game.BPlay.scored = false;
		game.BPlay.scored1 = false;
		game.BPlay.scored2 = false;
		game.BPlay.scored3 = false;
		game.BPlay.scored4 = false;
		game.BPlay.scored5 = false;
		game.BPlay.scored6 = false;
		game.BPlay.scored7 = false;
		game.BPlay.scored8 = false;
		game.BPlay.scored9 = false;
		game.BPlay.dead = false;
		NewG = false;
		ToMain = false;
		timeOut = 0;
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

}
