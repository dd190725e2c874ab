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
import com.badlogic.gdx.utils.Align;

/**
 * Shown before the first game: how the game is played. A tap anywhere starts the game, and the
 * menu skips this screen from then on.
 */
public class ScreenTutorial extends GestureAdapter implements Screen {

	private Snake snake;

	private OrthographicCamera camera;
	private SpriteBatch batch;

	private Texture tex_backgnd;
	private Sprite backgnd;

	private BitmapFont font;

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
		this.snake = snake;
		Gdx.input.setInputProcessor(new GestureDetector(this));

		camera = new OrthographicCamera();
		camera.setToOrtho(false, Snake.ScreenWidth, Snake.ScreenHeightReal);
		batch = new SpriteBatch();

		tex_backgnd = new Texture(Gdx.files.internal("game_background.png"));
		tex_backgnd.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		backgnd = new Sprite(tex_backgnd);

		FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal("segoeui.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 60;
		font = gen.generateFont(parameter);
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font.setColor(Color.valueOf("ffffff"));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);

		batch.begin();
		batch.draw(backgnd, 0, 0);
		// Each line wraps within 920 units and the next starts 60 below where it ended.
		float y = 1700;
		for (String line : LINES) {
			y -= font.draw(batch, line, 80, y, 920, Align.left, true).height + 60;
		}
		batch.end();
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		Snake.vibrate_play();
		Preferences preferences = Gdx.app.getPreferences("setting");
		preferences.putBoolean("tut", false);
		preferences.flush();
		Snake.screen_game = new ScreenGame(snake);
		snake.setScreen(Snake.screen_game);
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
