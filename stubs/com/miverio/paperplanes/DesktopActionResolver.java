package com.miverio.paperplanes;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the phone's ad banner and toasts: there is no ad service on the desktop, so it
 * only keeps whether an ad is showing and logs each change and each toast.
 */
public class DesktopActionResolver implements ActionResolver {
	boolean adShowing = false;

	@Override
	public void showAd() {
		if (!adShowing) Gdx.app.log("Ads", "ad shown");
		adShowing = true;
	}

	@Override
	public void hideAd() {
		if (adShowing) Gdx.app.log("Ads", "ad hidden");
		adShowing = false;
	}

	@Override
	public void showToast(String message) {
		Gdx.app.log("Toast", message);
	}
}
