/*
 * The settings screen, built on ScreenText. A tap inside a line's bound flips sound or vibration,
 * or moves speed on by one, and then save() writes all four stored values to the "setting"
 * preferences. The home bound builds a new menu and shows it. Because the branches are an else-if
 * chain, one tap changes at most one setting.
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
 * Sound, vibration and speed, one line each; a tap on a line changes it and keeps it in the
 * preferences, so it holds after a restart.
 */
public class ScreenSettings extends ScreenText {

	private Texture tex_home;
	private Sprite home;

	private Rectangle bound_sound;
	private Rectangle bound_vibrate;
	private Rectangle bound_speed;
	private Rectangle bound_home;

	// Indexed by Snake.speed, which goes round 1, 2, 3.
	private static final String[] SPEED_NAMES = { "", "slow", "normal", "fast" };

	public ScreenSettings(Snake snake) {
		super(snake, 80);

		tex_home = new Texture(Gdx.files.internal("home.png"));
		tex_home.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		home = new Sprite(tex_home);

		// Each line's text is drawn from 100 below the top of its bound.
		bound_sound = Utils.Rect(0, 520, 1080, 200);
		bound_vibrate = Utils.Rect(0, 720, 1080, 200);
		bound_speed = Utils.Rect(0, 920, 1080, 200);
		bound_home = Utils.Rect(384, 1720, 312, 317);
	}

	@Override
	protected void draw() {
		// Reads the static values on every frame, so a change made by a tap appears on the next
		// render.
		font.draw(batch, "Sound: " + (Snake.sound ? "on" : "off"), 150, 1500);
		font.draw(batch, "Vibration: " + (Snake.vibrate ? "on" : "off"), 150, 1300);
		// Snake.speed must stay within 0 to 3, or this lookup throws.
		font.draw(batch, "Speed: " + SPEED_NAMES[Snake.speed], 150, 1100);
		batch.draw(home, 384, 200);
	}

	/**
	 * Writes every setting, Snake.ai with them, so that Snake.create() reads them back.
	 */
	private void save() {
		Preferences preferences = Gdx.app.getPreferences("setting");
		preferences.putBoolean("ai", Snake.ai);
		preferences.putBoolean("sound", Snake.sound);
		preferences.putBoolean("vibrate", Snake.vibrate);
		preferences.putInteger("speed", Snake.speed);
		// Without the flush, the values would not be sure to reach storage before the app closes.
		preferences.flush();
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		Vector3 input = unproject(x, y);

		if (bound_sound.contains(input.x, input.y)) {
			Snake.vibrate_play();
			Snake.sound = !Snake.sound;
			// The music reacts at once: it starts and loops when sound goes on and stops when
			// sound goes off.
			if (Snake.sound) {
				Snake.country.play();
				Snake.country.setLooping(true);
			} else {
				Snake.country.stop();
			}
			save();
		}
		else if (bound_vibrate.contains(input.x, input.y)) {
			Snake.vibrate_play();
			Snake.vibrate = !Snake.vibrate;
			save();
		}
		else if (bound_speed.contains(input.x, input.y)) {
			Snake.vibrate_play();
			// Cycles 1 to 2, 2 to 3 and 3 to 1. A stored 0 draws as an empty name and becomes 1 on
			// the first tap.
			Snake.speed = Snake.speed % 3 + 1;
			save();
		}
		else if (bound_home.contains(input.x, input.y)) {
			// The home tap does not call save(). Every change was already saved when it was made.
			Snake.vibrate_play();
			Snake.screen_menu = new ScreenMenu(snake);
			snake.setScreen(Snake.screen_menu);
		}
		return true;
	}

	@Override
	public void dispose() {
		// Frees the inherited batch, background and font first, then this screen's own home
		// texture.
		super.dispose();
		tex_home.dispose();
	}
}
