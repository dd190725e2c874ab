/*
 * The tutorial screen: it draws the rules as wrapped text on a ScreenText background. A tap
 * anywhere, wherever it lands, stores "tut" as false and starts a new game screen, so the menu's
 * Play goes straight to the game from then on.
 */
package com.velnovik.snake;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Align;

/**
 * Shown before the first game: how the game is played. A tap anywhere starts the game, and the
 * menu skips this screen from then on.
 */
public class ScreenTutorial extends ScreenText {

	private static final String[] LINES = {
		"How to play",
		"Swipe to turn the snake. It cannot turn straight back.",
		"Leave the board at one edge and you come back at the other.",
		"Eat the prey to grow and score a point.",
		"Running into an obstacle, into your own body or into the AI snake ends the round.",
		"The button at the top pauses the game.",
		"Tap to start."
	};

	public ScreenTutorial(Snake snake) {
		// Built with a font of 60, smaller than the 80 of the other text screens, so the longer
		// lines fit.
		super(snake, 60);
	}

	@Override
	protected void draw() {
		// Each line wraps within 920 units and the next starts 60 below where it ended.
		float y = 1700;
		for (String line : LINES) {
			// font.draw returns the layout of the wrapped text. Its height moves the next line
			// below however many rows this one took.
			y -= font.draw(batch, line, 80, y, 920, Align.left, true).height + 60;
		}
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		// The tap position is ignored, so any tap starts the game.
		Snake.vibrate_play();
		Preferences preferences = Gdx.app.getPreferences("setting");
		// Flushed at once, so the tutorial stays skipped after a restart.
		preferences.putBoolean("tut", false);
		preferences.flush();
		Snake.screen_game = new ScreenGame(snake);
		snake.setScreen(Snake.screen_game);
		return true;
	}
}
