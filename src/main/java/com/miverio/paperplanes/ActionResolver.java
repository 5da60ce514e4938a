package com.miverio.paperplanes;

/**
 * Interface providing ad and toast functions.
 */
public interface ActionResolver {
	/**
	 * The interface holds no ad state; implementations track whether an ad is showing.
	 */
	public void showAd();
	public void hideAd();
	public void showToast(String message);
	
}
