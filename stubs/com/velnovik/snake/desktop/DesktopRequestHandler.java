/*
 * Logs each ads request under the tag Ads.
 */
package com.velnovik.snake.desktop;

import com.badlogic.gdx.Gdx;
import com.velnovik.snake.IActivityRequestHandler;

/**
 * Stand-in for the ad service. On a phone the Android activity is the handler and shows or hides
 * its ad banner; this one shows nothing and only logs what it is asked.
 */
public class DesktopRequestHandler implements IActivityRequestHandler {
	@Override
	public void showAds(boolean show) {
		Gdx.app.log("Ads", "showAds(" + show + ")");
	}

	@Override
	public void source() {
		Gdx.app.log("Ads", "source()");
	}
}
