/*
 * Creates the menu, play and respawn screens once and starts on the menu; the screens switch among
 * each other through these public fields.
 */
package com.miverio.paperplanes;

import com.badlogic.gdx.Game;

public class PP extends Game {
	public MainMenu Main;
	public BluePlaySpace BPlay;
	public Respawn Resp;

	ActionResolver actionResolver;

	PP(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		Main = new MainMenu(this, actionResolver);
		BPlay = new BluePlaySpace(this, actionResolver);
		Resp = new Respawn(this, actionResolver);
		setScreen(Main);
	}

}
