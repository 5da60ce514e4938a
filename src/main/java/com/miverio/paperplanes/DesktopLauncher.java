package com.miverio.paperplanes;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Desktop start. The world is 640 units wide, so a 640 pixel wide window makes a unit a pixel.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Paper Planes";
		cfg.useGL20 = true;
		cfg.width = 640;
		cfg.height = 960;
		new LwjglApplication(new PP(new DesktopActionResolver()), cfg);
	}
}
