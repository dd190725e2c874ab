/*
 * Main menu screen: it draws a background, two images that slide right in a loop, a fixed image
 * and, only while Snake.ai is off, the player image. Taps are unprojected into the 1080 by 1920
 * camera and tested against four rectangles, which either toggle Snake.ai or replace this screen
 * with the settings, maps, tutorial or game screen. Music and ads are driven through Snake's
 * static fields.
 */
package com.velnovik.snake;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class ScreenMenu implements Screen, GestureListener {
	
	/**
	 * Set to 1 only by the play tap; while it stays 0, hide and dispose leave the music running,
	 * so it carries on into the settings or maps screen.
	 */
	int music_stop=0;
	private Snake snake;
	
	private OrthographicCamera camera;
	private SpriteBatch batch;
	
	private Texture tex_backgnd;
	private Sprite backgnd;
	
	private Texture tex_player;
	private Sprite player;
	
	private Texture tex_para1;
	private Sprite para1;
	
	private Texture tex_para2;
	private Sprite para2;
	
	private Texture tex_snakefight;
	private Sprite snakefight;
		
	private Rectangle bound_player;
	private Rectangle bound_setting;
	private Rectangle bound_play;
	private Rectangle bound_maps;
	
	/**
	 * Left x of the two sliding images; they start one and two screen widths left of the edge, so
	 * they enter one after the other.
	 */
	int para1x;
	int para2x;
	float last_update;
	
	public ScreenMenu(Snake snake) {
		this.snake = snake;		
		Gdx.input.setInputProcessor(new GestureDetector(this));
		
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Snake.ScreenWidth, Snake.ScreenHeightReal);
		batch = new SpriteBatch();


		tex_backgnd = new Texture(Gdx.files.internal("menu.png"));
		tex_backgnd.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		backgnd = new Sprite(tex_backgnd);
		
		tex_player = new Texture(Gdx.files.internal("player.png"));
		tex_player.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		player = new Sprite(tex_player);
		
		tex_para1 = new Texture(Gdx.files.internal("paraa1.png"));
		tex_para1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		para1 = new Sprite(tex_para1);
		
		tex_para2 = new Texture(Gdx.files.internal("paraa2.png"));
		tex_para2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		para2 = new Sprite(tex_para2);
		
		tex_snakefight = new Texture(Gdx.files.internal("snakefight.png"));
		tex_snakefight.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		snakefight = new Sprite(tex_snakefight);
		
		// Utils.Rect takes y measured from the top and flips it: for play, y 1500 with height 355
		// becomes a rectangle from y 420 to y 775 in camera space (1920 − 1500 = 420).
		bound_player = Utils.Rect(550,1500,500,355);
		bound_setting = Utils.Rect(565,1897,500,355);
		bound_play = Utils.Rect(25,1500,500,355);
		bound_maps = Utils.Rect(20,1889,500,355);
		
		Snake.myRequestHandler.showAds(true);
		
		// Starts the looping music only when it is not already playing, so coming back to the menu
		// does not restart it.
		if(!Snake.country.isPlaying()&&Snake.sound) {
			Snake.country.play();
			Snake.country.setLooping(true);
		}
		para1x = -Snake.ScreenWidth;
		para2x = -Snake.ScreenWidth*2;
		last_update = System.nanoTime()/100000L;
	}
	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		
		batch.begin();
		batch.draw(backgnd, 0,0);
		batch.draw (para1, para1x, 800);
		batch.draw (para2, para2x, 800);
		// Moves 5 units per frame, not per second; once an image passes x 1080 it jumps back to x
		// −1080 and slides in again.
		para1x = para1x + 5;
		para2x = para2x + 5;
		if (para1x > Snake.ScreenWidth) {
			para1x = -Snake.ScreenWidth;
		}
		if (para2x > Snake.ScreenWidth) {
			para2x = -Snake.ScreenWidth;
		}
		batch.draw(snakefight, 20,-90);
		if (!Snake.ai) batch.draw(player, 554,415);
		
		batch.end();
	}
	@Override
	public void resize(int width, int height) {}

	@Override
	public void show() {}

	@Override
	public void hide() {
		if (music_stop==1&&Snake.sound) Snake.country.stop();
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}
	/**
	 * Snake.setScreen disposes each screen it replaces, so the textures are released here; the
	 * sprites hold these textures and have nothing of their own to release.
	 */
	public void dispose() {
		if (music_stop==1&&Snake.sound) Snake.country.stop();
		batch.dispose();
		tex_backgnd.dispose();
		tex_player.dispose();
		tex_para1.dispose();
		tex_para2.dispose();
		tex_snakefight.dispose();
	}
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		
		// Touch coordinates have y pointing down; unproject turns them into camera units with y
		// up, matching the rectangles built by Utils.Rect.
		Vector3 input = new Vector3(x,y,0);
		camera.unproject(input);
		
		if (bound_player.contains(input.x,input.y)) {
			Snake.vibrate_play();
			if (Snake.ai==true) Snake.ai = false;
			else Snake.ai = true;
		}
		else if (bound_setting.contains(input.x,input.y)) {
			Snake.vibrate_play();
			// Each button builds a new screen, and setScreen then disposes this menu, so after it
			// the code touches only static state.
			Snake.screen_settings = new ScreenSettings(snake);
			snake.setScreen(Snake.screen_settings);
			Snake.myRequestHandler.showAds(false);
		}
		else if (bound_play.contains(input.x,input.y)) {
			music_stop=1;
			Snake.vibrate_play();
			Preferences preferences = Gdx.app.getPreferences("setting");
			// A missing 'tut' preference is read as true, so the first play opens the tutorial.
			if (preferences.getBoolean("tut", true)) {
				Snake.screen_tutorial = new ScreenTutorial(snake);
				snake.setScreen(Snake.screen_tutorial);
			} else {
				Snake.screen_game = new ScreenGame(snake);
				snake.setScreen(Snake.screen_game);
			}
			Snake.myRequestHandler.showAds(false);
		}
		else if (bound_maps.contains(input.x,input.y)) {
			Snake.vibrate_play();	
			Snake.screen_maps = new ScreenMaps(snake);
			snake.setScreen(Snake.screen_maps);
			Snake.myRequestHandler.showAds(false);
		}
		
		// Returns true even when no rectangle was hit, so every tap is consumed.
		return true;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {}
}
