/*
 * The base class for game tests. It starts the headless backend once per JVM with mocked GL and
 * graphics. Before each test it clears preferences and records, mocks audio, stores speed 3 and
 * builds and creates a Snake. Its helpers turn world points into the halved, y-down taps that the
 * screens expect, go from the menu to a game, and sleep one step interval before a render.
 */
package com.velnovik.snake;

import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector.GestureListener;

/**
 * Runs the game as the launcher does, on the headless backend: a GL20 double that answers 1 (so
 * textures, batches and fonts can be built), a 540 x 960 window, and audio doubles to check music.
 * Each test starts from empty preferences and no records, and leaves none.
 */
public abstract class HeadlessGame {
	protected Snake snake;
	protected IActivityRequestHandler handler;

	@BeforeClass
	public static void startBackend() {
		// Gdx.app outlives a test class, so later classes reuse the backend and the mocks already
		// set.
		if (Gdx.app != null) return;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate stops the headless loop from rendering, so frames are drawn only when a
		// test calls render.
		config.updatesPerSecond = -1;
		// the tests clear their preferences, so they keep them apart from the game's own .prefs/
		config.preferencesDirectory = ".prefs-test/";
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		// GL calls that fill an IntBuffer or return an int, such as texture ids and sizes, get 1,
		// so texture and font setup goes through.
		Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
			for (Object argument : invocation.getArguments())
				if (argument instanceof IntBuffer) ((IntBuffer) argument).put(0, 1);
			Class<?> type = invocation.getMethod().getReturnType();
			return type == int.class ? (Object) 1 : type == String.class ? "" : null;
		});
		// The screens' cameras unproject taps against this 540 x 960 size, which is why tap()
		// halves world coordinates.
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(540);
		when(Gdx.graphics.getHeight()).thenReturn(960);
	}

	@Before
	public void startGame() {
		clean();
		// Built again for each test. RETURNS_MOCKS makes every music and sound the game loads a
		// mock that the test can verify.
		Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
		// speed 3 steps every 200 ms, the shortest wait
		prefs().putInteger("speed", 3).flush();
		handler = mock(IActivityRequestHandler.class);
		snake = new Snake(handler);
		snake.create();
	}

	@After
	public void clean() {
		// Runs before each test as well as after, so a test starts clean even if the one before
		// failed midway.
		prefs().clear();
		prefs().flush();
		Gdx.files.local("score").deleteDirectory();
	}

	protected static Preferences prefs() {
		return Gdx.app.getPreferences("setting");
	}

	/** Taps the current screen at a point of the 1080 x 1920 world (y up). */
	protected void tap(float x, float y) {
		((GestureListener) snake.getScreen()).tap(x / 2, (Snake.ScreenHeightReal - y) / 2, 1, 0);
	}

	/** Leaves the menu for a game through Play, the tutorial already seen. */
	protected ScreenGame play() {
		// Stored before the tap, so Play skips the tutorial.
		prefs().putBoolean("tut", false).flush();
		// (270, 600) is the menu's Play button.
		tap(270, 600);
		return (ScreenGame) snake.getScreen();
	}

	/** Waits out one step interval and renders, so the snakes take one step. */
	protected void step(ScreenGame game) throws InterruptedException {
		// At speed 3, step_interval is 2000, so this sleeps 220 ms, 20 ms past the 200 ms step.
		Thread.sleep(game.step_interval / 10 + 20);
		game.render(0.016f);
	}
}
