/*
 * Tests the menu and its text screens. A new Snake is started from stored preferences, then
 * buttons are tapped in world coordinates. The tests check which screen follows, what reaches the
 * preferences and the ad handler, and how the music mock is called. Some tests call create() again
 * as a restart, to show that settings and the tutorial flag persist.
 */
package com.velnovik.snake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class MenuTest extends HeadlessGame {

	@Test
	public void startReadsSettingsShowsMenuAndAds() {
		// Stored before a new Snake is built, so create() reads them. Speed 3 is still there from
		// startGame.
		prefs().putBoolean("ai", false).putInteger("map", 5).flush();
		handler = mock(IActivityRequestHandler.class);
		snake = new Snake(handler);
		snake.create();
		assertTrue(snake.getScreen() instanceof ScreenMenu);
		assertFalse(Snake.ai);
		assertEquals(3, Snake.speed);
		assertEquals(5, Snake.map);
		verify(handler).showAds(true);
		verify(Snake.country).play();
		verify(Snake.country).setLooping(true);
		// One frame is drawn to show that the menu renders on the mocked GL.
		snake.getScreen().render(0.016f);
	}

	@Test
	public void playerButtonTogglesAi() {
		// (800, 600) is the menu's player button. AI starts on, so the first tap turns it off.
		tap(800, 600);
		assertFalse(Snake.ai);
		snake.getScreen().render(0.016f);
		tap(800, 600);
		assertTrue(Snake.ai);
	}

	@Test
	public void firstPlayShowsTutorialThenGameLaterPlaysGoStraightToGame() {
		tap(270, 600);
		assertTrue(snake.getScreen() instanceof ScreenTutorial);
		verify(handler).showAds(false);
		snake.getScreen().render(0.016f);
		// Any point works, since the tutorial ignores where the tap lands.
		tap(540, 1000);
		assertTrue(snake.getScreen() instanceof ScreenGame);
		assertFalse(prefs().getBoolean("tut", true));

		// A second create() reads "tut" as false, so Play now goes straight to the game.
		snake.create(); // a restart
		tap(270, 600);
		assertTrue(snake.getScreen() instanceof ScreenGame);
	}

	@Test
	public void settingsChangeSpeedKeepItAndGoHome() {
		// Clears the earlier GL calls, so only the texture deletes made while switching screens
		// are counted.
		clearInvocations(Gdx.gl);
		tap(800, 200);
		assertTrue(snake.getScreen() instanceof ScreenSettings);
		verify(Gdx.gl, times(5)).glDeleteTexture(anyInt()); // the menu's own
		snake.getScreen().render(0.016f);
		// The speed line: speed 3 goes round to 1.
		tap(540, 1100);
		assertEquals(1, Snake.speed);
		tap(540, 1300);
		assertFalse(Snake.vibrate);
		// A tap at y 350 lands on the settings screen's home bound, which runs from 200 to 517 in
		// world y.
		tap(540, 350);
		assertTrue(snake.getScreen() instanceof ScreenMenu);

		snake.create();
		assertEquals(1, Snake.speed);
		assertFalse(Snake.vibrate);
		// Speed 1 gives the longest step_interval, 4000.
		assertEquals(4000, new ScreenGame(snake).step_interval);
	}

	@Test
	public void soundOffStopsMusicAndOnStartsItAgain() {
		tap(800, 200);
		tap(540, 1500);
		assertFalse(Snake.sound);
		assertFalse(prefs().getBoolean("sound", true));
		verify(Snake.country).stop();
		tap(540, 1500);
		assertTrue(Snake.sound);
		// Played once by create() and once again when sound is turned back on.
		verify(Snake.country, times(2)).play();
	}

	@Test
	public void chosenMapIsKeptAndDrawnByTheNextGame() {
		tap(270, 200);
		assertTrue(snake.getScreen() instanceof ScreenMaps);
		snake.getScreen().render(0.016f);
		tap(540, 680);
		assertEquals(7, Snake.map);
		// The default of 2 differs from 7, so a result of 7 shows that the map was written.
		assertEquals(7, prefs().getInteger("map", 2));
		tap(540, 300);
		assertTrue(snake.getScreen() instanceof ScreenMenu);

		ScreenGame game = play();
		// The game builds its obstacles from the chosen map, so they equal those of a new Maps(7).
		assertEquals(new Maps(7).obstacles, game.obs.obstacles);
		assertTrue(game.obs.obstacles.contains(new Vector2(200, 400)));
	}
}
