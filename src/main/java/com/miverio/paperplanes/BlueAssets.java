/*
 * Loads into static fields every texture, both fonts and the two stored integers, so load must run
 * before any of these fields is read, as they stay null or zero until then. Each texture comes
 * from an internal asset file and gets linear filtering for smooth scaling, two font sizes are
 * generated from one TrueType file, and the saved high score and score are read from separate
 * preference stores.
 */
package com.miverio.paperplanes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class BlueAssets {
	/**
	 * Plane textures come in numbered left/right pairs; for the RespPlane set the L variant loads
	 * the negative-numbered file, e.g. RespPlane2L reads BluePlane-2.png and RespPlane2R reads
	 * BluePlane2.png.
	 */
	public static Texture BPlane, BPlane1L, BPlane1R, BPlane2L, BPlane2R, BPlane3L, BPlane3R, RespPlane, RespPlane1L, RespPlane1R, RespPlane2L, RespPlane2R, RespPlane3L, RespPlane3R,RespPlane4L, RespPlane4R;
	public static Texture BBox, home;
	public static BitmapFont Font, MainMenuFont;
	/**
	 * HS and Score are the preference stores, while highscore and score hold the values read from
	 * them at load; changing these ints alone writes nothing back to the stores.
	 */
	public static Preferences HS;
	public static int highscore;
	public static Preferences Score;
	public static int score;
	public static Texture fade, Death;
	public static Texture BPlane4L, BPlane4R;
	
	 /**
	  * Uses Gdx.files and Gdx.app and creates GPU textures, so it can only run after the libGDX
	  * application has started.
	  */
	 public static void load() {
	BPlane = new Texture("BPlane.png");
	BPlane.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	BPlane1L = new Texture("BPlane1L.png");
	BPlane1L.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	BPlane1R = new Texture("BPlane1R.png");
	BPlane1R.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	BPlane2L = new Texture("BPlane2L.png");
	BPlane2L.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	BPlane2R = new Texture("BPlane2R.png");
	BPlane2R.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	BPlane3L = new Texture("BPlane3L.png");
	BPlane3L.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	BPlane3R = new Texture("BPlane3R.png");
	BPlane3R.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	BPlane4L = new Texture("BPlane4L.png");
	BPlane4L.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	BPlane4R = new Texture("BPlane4R.png");
	BPlane4R.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	RespPlane = new Texture("BluePlane0.png");
	RespPlane.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	RespPlane1L = new Texture("BluePlane-1.png");
	RespPlane1L.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	RespPlane1R = new Texture("BluePlane1.png");
	RespPlane1R.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	RespPlane2L = new Texture("BluePlane-2.png");
	RespPlane2L.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	RespPlane2R = new Texture("BluePlane2.png");
	RespPlane2R.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	RespPlane3L = new Texture("BluePlane-3.png");
	RespPlane3L.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	RespPlane3R = new Texture("BluePlane3.png");
	RespPlane3R.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	RespPlane4L = new Texture("BluePlane-4.png");
	RespPlane4L.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	RespPlane4R = new Texture("BluePlane4.png");
	RespPlane4R.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	BBox  = new Texture("BlueBox.png");
	BBox.setFilter(TextureFilter.Linear,TextureFilter.Linear);
	fade = new Texture("fade.png");
	fade.setFilter(TextureFilter.Linear,TextureFilter.Linear);
	home = new Texture("HomeButton.png");
	home.setFilter(TextureFilter.Linear,TextureFilter.Linear);
	Death = new Texture("Death.png");
	Death.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	
	// Each generator is disposed right after producing its font, since the BitmapFont keeps its
	// own texture and no longer needs the generator.
	FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("JuraBook.ttf"));
	Font = generator.generateFont(60);
	Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	Font.setColor(1.0f,1.0f,1.0f,1.0f);
	Font.setScale(1, 1);
	generator.dispose();
	// A second generator over the same file yields the larger 108-pixel font.
	FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("JuraBook.ttf"));
	MainMenuFont = generator1.generateFont(108);
	MainMenuFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	MainMenuFont.setColor(1.0f,1.0f,1.0f,1.0f);
	MainMenuFont.setScale(1,1);
	generator1.dispose();
	HS = Gdx.app.getPreferences("highscore");
     // Falls back to 0 when the key has never been saved.
     highscore = HS.getInteger("highscore",0);
    	
     // Score lives in its own store, named separately from the high score store.
     Score = Gdx.app.getPreferences("score");
     score = Score.getInteger("score",0);
     
	 }
}
