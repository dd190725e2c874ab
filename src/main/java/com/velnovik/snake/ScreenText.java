/*
 * The base of the text screens. Its constructor takes input, sets a y-up camera the size of the
 * world, loads the background and builds a font at the size the subclass asks for. Each frame,
 * render clears the screen, draws the background and then calls the subclass's draw() inside one
 * batch. Subclasses test taps against world rectangles after passing the tap through unproject.
 * All resources are made in the constructor and freed in dispose, which subclasses extend by
 * calling super first.
 */
package com.velnovik.snake;

import com.badlogic.gdx.Gdx;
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
import com.badlogic.gdx.math.Vector3;

/**
 * A screen of white text on the game background, for settings, maps and the tutorial. Like the
 * menu it has its own 1080x1920 camera, and the gesture detector is registered in the constructor,
 * so input goes to whichever screen was constructed last.
 */
public abstract class ScreenText extends GestureAdapter implements Screen {

	protected Snake snake;

	private OrthographicCamera camera;
	protected SpriteBatch batch;

	private Texture tex_backgnd;
	private Sprite backgnd;

	protected BitmapFont font;

	public ScreenText(Snake snake, int font_size) {
		this.snake = snake;
		// Replaces whatever input processor was set before. The last screen built gets every
		// gesture, even one that is never shown.
		Gdx.input.setInputProcessor(new GestureDetector(this));

		camera = new OrthographicCamera();
		// With y-down set to false, the origin is at the bottom left and y grows upward, in world
		// units rather than window pixels.
		camera.setToOrtho(false, Snake.ScreenWidth, Snake.ScreenHeightReal);
		batch = new SpriteBatch();

		tex_backgnd = new Texture(Gdx.files.internal("game_background.png"));
		tex_backgnd.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		backgnd = new Sprite(tex_backgnd);

		// The generator is needed only to rasterise the glyphs at font_size, so it is disposed
		// once the font exists.
		FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal("segoeui.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = font_size;
		font = gen.generateFont(parameter);
		gen.dispose();
		// Linear filtering smooths the glyph texture when the camera scales the world down to the
		// window size.
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font.setColor(Color.valueOf("ffffff"));
	}

	/**
	 * Draws the screen's own text and buttons over the background, between batch.begin() and end().
	 */
	protected abstract void draw();

	@Override
	public void render(float delta) {
		// The clear colour is white, but the full-screen background drawn next covers it.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Updated before its matrix is handed to the batch, so the projection is current for this
		// frame.
		camera.update();
		batch.setProjectionMatrix(camera.combined);

		batch.begin();
		// Drawn first so that the subclass's text and buttons appear on top of it.
		batch.draw(backgnd, 0, 0);
		draw();
		batch.end();
	}

	/**
	 * Turns a tap's screen pixels (y down) into the y-up world coordinates that the bounds use.
	 */
	protected Vector3 unproject(float x, float y) {
		// Maps the tap through the whole window. In a 540 x 960 window, a tap at pixel (135, 660)
		// gives world (270, 600).
		return camera.unproject(new Vector3(x, y, 0));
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
	public void dispose() {
		// Owns the batch, background texture and font it created. Subclasses call this and then
		// free their own textures.
		batch.dispose();
		tex_backgnd.dispose();
		font.dispose();
	}
}
