/*
 * The map-choice screen, built on ScreenText's camera, background and font. Each of the seven
 * lines has a bound that is tested against the unprojected tap point. A chosen map goes into
 * Snake.map and the "setting" preferences, and the screen stays open so the new mark can be seen.
 * Only the home button leaves, to a newly built menu.
 */
package com.velnovik.snake;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * The seven obstacle layouts of Maps, one line each, the current one marked. A tap on a line makes
 * it the map of the next game and keeps it in the preferences.
 */
public class ScreenMaps extends ScreenText {

	private Texture tex_home;
	private Sprite home;

	// bound_map[i] is the line of map i + 1.
	private Rectangle[] bound_map = new Rectangle[7];
	private Rectangle bound_home;

	// The names that the comments in Maps give the layouts.
	private static final String[] MAP_NAMES = { "Simple", "Line", "Cross", "Map 4", "Map 5", "Map 6", "Map 7" };

	public ScreenMaps(Snake snake) {
		super(snake, 80);

		tex_home = new Texture(Gdx.files.internal("home.png"));
		tex_home.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		home = new Sprite(tex_home);

		// Lines are 160 high from y=1720 down; each text is drawn from 80 below the top of its bound.
		for (int i = 0; i < bound_map.length; i++) {
			// Map 7's line (i = 6) covers world y 600 to 760, so a tap at y 680 picks map 7.
			bound_map[i] = Utils.Rect(0, 360 + i * 160, 1080, 160);
		}
		bound_home = Utils.Rect(384, 1770, 312, 317);
	}

	@Override
	protected void draw() {
		for (int i = 0; i < bound_map.length; i++) {
			// Snake.map counts from 1, so line i is marked when Snake.map equals i + 1.
			String mark = (i + 1 == Snake.map) ? "> " : "   ";
			font.draw(batch, mark + (i + 1) + "  " + MAP_NAMES[i], 150, 1640 - i * 160);
		}
		batch.draw(home, 384, 150);
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		Vector3 input = unproject(x, y);

		for (int i = 0; i < bound_map.length; i++) {
			// The bounds do not overlap, so one tap picks at most one map. The loop does not stop
			// at a match.
			if (bound_map[i].contains(input.x, input.y)) {
				Snake.vibrate_play();
				Snake.map = i + 1;
				Preferences preferences = Gdx.app.getPreferences("setting");
				preferences.putInteger("map", Snake.map);
				// The flush writes the choice at once, so a restart reads it back.
				preferences.flush();
			}
		}
		if (bound_home.contains(input.x, input.y)) {
			Snake.vibrate_play();
			// A new menu is built each time. Its constructor takes over input because it is a
			// ScreenText.
			Snake.screen_menu = new ScreenMenu(snake);
			snake.setScreen(Snake.screen_menu);
		}
		// Always true, so every tap counts as handled, whether or not it hits a line.
		return true;
	}

	@Override
	public void dispose() {
		super.dispose();
		tex_home.dispose();
	}
}
