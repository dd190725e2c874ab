/*
 * Desktop entry point: it builds the lwjgl3 window configuration and starts the game with a
 * handler that serves the ad requests.
 */
package com.velnovik.snake.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.velnovik.snake.Snake;

/**
 * Opens the game in a portrait window, half the size of the 1080x1920 world.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Snake");
		// The window is in pixels, and the game's cameras map the full world onto it.
		config.setWindowedMode(540, 960);
		// Snake receives the handler that it calls for showAds and source.
		new Lwjgl3Application(new Snake(new DesktopRequestHandler()), config);
	}
}
