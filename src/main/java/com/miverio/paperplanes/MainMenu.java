/*
 * Shows the title screen: ten blue planes fall in a staggered loop behind the title, Touch to
 * Start and the high score, while a Death image rises. A touch anywhere sets Start, which drops
 * the image back to y 0 and then switches to the play screen held by PP. show() resets this each
 * time the screen returns.
 */
package com.miverio.paperplanes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class MainMenu implements Screen {
	public String Highscore;

	/**
	 * H keeps the device aspect ratio at a width of 640. For example, a 1080 by 1920 screen gives
	 * (int) 1137.7 = 1137.
	 */
	int W = 640;
	int H = (int) ((float) W / Gdx.graphics.getWidth() * Gdx.graphics
			.getHeight());
	int wait = 0;
	int range = 220;
	int DH = -300;
	boolean Start = false;
	boolean Options = false;
	int PB = 320;
	int PB1 = 320;
	int PB2 = 320;
	int PB3 = 320;
	int PB4 = 320;
	int PB5 = 320;
	int PB6 = 320;
	int PB7 = 320;
	int PB8 = 320;
	int PB9 = 320;
	int PBY = -200;
	int PBY1 = -200;
	int PBY2 = -200;
	int PBY3 = -200;
	int PBY4 = -200;
	int PBY5 = -200;
	int PBY6 = -200;
	int PBY7 = -200;
	int PBY8 = -200;
	int PBY9 = -200;
	PP game;
	SpriteBatch batch;
	Vector3 touch;
	OrthographicCamera camera;
	ActionResolver actionResolver;

	public MainMenu(PP game, ActionResolver actionResolver) {
		this.game = game;
		batch = new SpriteBatch();
		touch = new Vector3();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, W, H);
		this.actionResolver = actionResolver;
		BlueAssets.load();
	}

	@Override
	public void render(float delta) {
		actionResolver.hideAd();
		Gdx.gl.glClearColor(1.0f, 0.58f, 0.58f, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// This runs before PlaneBack, so a plane respawned this frame is first drawn at H + 200.
		PBY -= 10;
		PBY1 -= 10;
		PBY2 -= 10;
		PBY3 -= 10;
		PBY4 -= 10;
		PBY5 -= 10;
		PBY6 -= 10;
		PBY7 -= 10;
		PBY8 -= 10;
		PBY9 -= 10;
		batch.setProjectionMatrix(camera.combined);
		input(touch, camera);
		batch.begin();
		PlaneBack();
		BlueAssets.MainMenuFont.draw(batch, "Paper", 120, 800);
		BlueAssets.MainMenuFont.draw(batch, "Planes", 220, 700);
		BlueAssets.Font.draw(batch, "Touch to Start", 100, 500);
		BlueAssets.Font.draw(batch, "Highscore " + BlueAssets.highscore, 90,
				400);
		// From 0 the image rises 30 per frame and stops at 1530. After a touch it drops 30 per
		// frame, and the play screen is set on the frame it reaches 0, which is 51 frames from
		// 1530. A touch during the rise reverses it at once.
		if (Start == false && DH <= 1500) {
			DH += 30;
		}
		if (Start == true) {
			if (DH >= 0) {
				DH -= 30;
			}
			if (DH <= 0) {
				game.setScreen(game.BPlay);
			}
		}
		batch.draw(BlueAssets.Death, 0, DH);
		batch.end();
	}

	/**
	 * Every 48 frames (wait 1, 48 ... 432, with 479 resetting to 0) one plane moves to y H + 200
	 * and gets x = 320 plus a random -220 to 220, since (int) (Math.random() * 441) is 0 to 440.
	 * Resetting the next plane's x to 320 keeps x in 100 to 540, and each plane is drawn 100
	 * further left.
	 */
	private void PlaneBack() {
		wait++;
		if (wait == 1) {
			PB = (PB + -range + (int) (Math.random() * ((range + range) + 1)));
			PB1 = 320;
			PBY = H + 200;
		}
		if (wait == 48) {
			PB1 = (PB1 + -range + (int) (Math.random() * ((range + range) + 1)));
			PB2 = 320;
			PBY1 = H + 200;
		}
		if (wait == 48 * 2) {
			PB2 = (PB2 + -range + (int) (Math.random() * ((range + range) + 1)));
			PB3 = 320;
			PBY2 = H + 200;
		}
		if (wait == 48 * 3) {
			PB3 = (PB3 + -range + (int) (Math.random() * ((range + range) + 1)));
			PB4 = 320;
			PBY3 = H + 200;
		}
		if (wait == 48 * 4) {
			PB4 = (PB4 + -range + (int) (Math.random() * ((range + range) + 1)));
			PB5 = 320;
			PBY4 = H + 200;
		}
		if (wait == 48 * 5) {
			PB5 = (PB5 + -range + (int) (Math.random() * ((range + range) + 1)));
			PB6 = 320;
			PBY5 = H + 200;
		}
		if (wait == 48 * 6) {
			PB6 = (PB6 + -range + (int) (Math.random() * ((range + range) + 1)));
			PB7 = 320;
			PBY6 = H + 200;
		}
		if (wait == 48 * 7) {
			PB7 = (PB7 + -range + (int) (Math.random() * ((range + range) + 1)));
			PB8 = 320;
			PBY7 = H + 200;
		}
		if (wait == 48 * 8) {
			PB8 = (PB8 + -range + (int) (Math.random() * ((range + range) + 1)));
			PB9 = 320;
			PBY8 = H + 200;
		}
		if (wait == 48 * 9) {
			PB9 = (PB9 + -range + (int) (Math.random() * ((range + range) + 1)));
			PB = 320;
			PBY9 = H + 200;
		}
		if (wait == 479) {
			wait = 0;
		}
		batch.draw(BlueAssets.BPlane, PB - 100, PBY);
		batch.draw(BlueAssets.BPlane, PB1 - 100, PBY1);
		batch.draw(BlueAssets.BPlane, PB2 - 100, PBY2);
		batch.draw(BlueAssets.BPlane, PB3 - 100, PBY3);
		batch.draw(BlueAssets.BPlane, PB4 - 100, PBY4);
		batch.draw(BlueAssets.BPlane, PB5 - 100, PBY5);
		batch.draw(BlueAssets.BPlane, PB6 - 100, PBY6);
		batch.draw(BlueAssets.BPlane, PB7 - 100, PBY7);
		batch.draw(BlueAssets.BPlane, PB8 - 100, PBY8);
		batch.draw(BlueAssets.BPlane, PB9 - 100, PBY9);
	}

	private void input(Vector3 touch, OrthographicCamera camera) {
		camera.unproject(touch);
		if (Gdx.input.isTouched()) {
			Start = true;
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Resets the touch flag and the image so each visit replays the rise.
		Start = false;
		DH = 0;
	}

	@Override
	public void hide() {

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
