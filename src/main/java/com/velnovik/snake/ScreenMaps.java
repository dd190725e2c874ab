package com.velnovik.snake;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * The seven obstacle layouts of Maps, one line each, the current one marked. A tap on a line makes
 * it the map of the next game and keeps it in the preferences.
 */
public class ScreenMaps extends GestureAdapter implements Screen {

	private Snake snake;

	private OrthographicCamera camera;
	private SpriteBatch batch;

	private Texture tex_backgnd;
	private Sprite backgnd;

	private Texture tex_home;
	private Sprite home;

	private BitmapFont font;

	// bound_map[i] is the line of map i + 1.
	private Rectangle[] bound_map = new Rectangle[7];
	private Rectangle bound_home;

	// The names that the comments in Maps give the layouts.
	private static final String[] MAP_NAMES = { "Simple", "Line", "Cross", "Map 4", "Map 5", "Map 6", "Map 7" };

	public ScreenMaps(Snake snake) {
		this.snake = snake;
		Gdx.input.setInputProcessor(new GestureDetector(this));

		camera = new OrthographicCamera();
		camera.setToOrtho(false, Snake.ScreenWidth, Snake.ScreenHeightReal);
		batch = new SpriteBatch();

		tex_backgnd = new Texture(Gdx.files.internal("game_background.png"));
		tex_backgnd.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		backgnd = new Sprite(tex_backgnd);

		tex_home = new Texture(Gdx.files.internal("home.png"));
		tex_home.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		home = new Sprite(tex_home);

		FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal("segoeui.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 80;
		font = gen.generateFont(parameter);
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font.setColor(Color.valueOf("ffffff"));

		// Lines are 160 high from y=1720 down; each text is drawn from 80 below the top of its bound.
		for (int i = 0; i < bound_map.length; i++) {
			bound_map[i] = Utils.Rect(0, 360 + i * 160, 1080, 160);
		}
		bound_home = Utils.Rect(384, 1770, 312, 317);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);

		batch.begin();
		batch.draw(backgnd, 0, 0);
		for (int i = 0; i < bound_map.length; i++) {
			String mark = (i + 1 == Snake.map) ? "> " : "   ";
			font.draw(batch, mark + (i + 1) + "  " + MAP_NAMES[i], 150, 1640 - i * 160);
		}
		batch.draw(home, 384, 150);
		batch.end();
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		Vector3 input = new Vector3(x, y, 0);
		camera.unproject(input);

		for (int i = 0; i < bound_map.length; i++) {
			if (bound_map[i].contains(input.x, input.y)) {
				Snake.vibrate_play();
				Snake.map = i + 1;
				Preferences preferences = Gdx.app.getPreferences("setting");
				preferences.putInteger("map", Snake.map);
				preferences.flush();
			}
		}
		if (bound_home.contains(input.x, input.y)) {
			Snake.vibrate_play();
			Snake.screen_menu = new ScreenMenu(snake);
			snake.setScreen(Snake.screen_menu);
		}
		return true;
	}

	@Override
	public void show() {}

	@Override
	public void resize(int width, int height) {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void hide() {}

	@Override
	public void dispose() {}
}
