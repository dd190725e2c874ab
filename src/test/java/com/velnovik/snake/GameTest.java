/*
 * Drives whole rounds through ScreenGame on the headless backend. It calls fling and tap as the
 * gesture detector would, places blocks and prey by hand, and uses step() to advance one interval.
 * It then reads the snake lists, the prey and the stored record to check turning, wrapping,
 * growing, crashes, the AI's choices and pausing.
 */
package com.velnovik.snake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class GameTest extends HeadlessGame {

	private static Block head() {
		return ScreenGame.snake_blocks.get(0);
	}

	private static Block aiHead() {
		return ScreenGame.ai_snake_blocks.get(0);
	}

	/** Steps on the board that wraps: along each axis the shorter way. */
	private static int distance(Block b, Vector2 p) {
		// Pixel gaps are divided by the 40-unit cell size to give steps, then each axis takes the
		// shorter way round.
		int dx = Math.abs(b.x - (int) p.x) / ScreenGame.head_size;
		int dy = Math.abs(b.y - (int) p.y) / ScreenGame.head_size;
		return Math.min(dx, GameMap.WIDTH - dx) + Math.min(dy, GameMap.HEIGHT - dy);
	}

	/** Taps home; the game takes it only while paused or once the round is over. */
	private boolean homeLeadsToMenu() {
		// (530, 1450) lies inside the game's home button. The test reads whether the screen
		// changed to the menu.
		tap(530, 1450);
		return snake.getScreen() instanceof ScreenMenu;
	}

	@Test
	public void flingTurnsRefusesReversalStepsOneCellAndWraps() throws InterruptedException {
		Snake.ai = false;
		ScreenGame game = play();
		// The snake starts heading up, so a downward fling is refused and the step moves the head
		// from y = 200 to 240.
		game.fling(0, 500, 0); // down, the reverse of up
		step(game);
		assertEquals(560, head().x);
		assertEquals(240, head().y);

		game.fling(500, 0, 0); // right
		// Only the first fling counts: right is taken, and left would reverse it.
		game.fling(-500, 0, 0); // left, the reverse of right
		step(game);
		assertEquals(600, head().x);
		assertEquals(240, head().y);

		// 1040 is the last column (26 x 40). Moving right, the head wraps to x = 0.
		head().x = 1040;
		step(game);
		assertEquals(0, head().x);
		game.fling(0, -500, 0); // up
		// 1640 is the top row (41 x 40). Moving up, the head wraps to y = 0.
		head().y = 1640;
		step(game);
		assertEquals(0, head().y);
	}

	@Test
	public void preyGrowsTheSnakeAndMovesToAFreeCell() {
		Snake.ai = false;
		ScreenGame game = play();
		ScreenGame.prey.set(head().x, head().y);
		// One render without waiting is enough to eat. The snake grows from 4 blocks to 5.
		game.render(0.016f);
		assertEquals(5, ScreenGame.snake_blocks.size());
		for (Block b : ScreenGame.snake_blocks)
			assertFalse(ScreenGame.prey.equals(new Vector2(b.x, b.y)));
		for (Block b : ScreenGame.ai_snake_blocks)
			assertFalse(ScreenGame.prey.equals(new Vector2(b.x, b.y)));
		assertFalse(game.obs.obstacles.contains(ScreenGame.prey));
	}

	@Test
	public void obstacleEndsRoundAndHomeWritesBeatenRecord() throws InterruptedException {
		Snake.ai = false;
		ScreenGame game = play();
		ScreenGame.prey.set(head().x, head().y);
		game.render(0.016f);
		// The map defaults to 2, and its obstacle line is at y = 840.
		head().y = 840; // map 2's line
		game.render(0.016f);
		// After the crash, a step leaves the head at 840, so the round has stopped.
		step(game);
		assertEquals(840, head().y);
		assertTrue(homeLeadsToMenu());
		// The record for map 2 is the single point scored by eating the prey.
		assertEquals("1", Gdx.files.local("score/user2").readString());

		game = play();
		head().y = 840;
		game.render(0.016f);
		assertTrue(homeLeadsToMenu());
		// A second round ending with 0 points leaves the record of 1 as it was.
		assertEquals("1", Gdx.files.local("score/user2").readString());
	}

	@Test
	public void ownBodyAndAiSnakeEndTheRound() {
		ScreenGame game = play();
		// Puts the head on the row of its own fourth block.
		head().y = ScreenGame.snake_blocks.get(3).y;
		game.render(0.016f);
		assertTrue(homeLeadsToMenu());

		game = play();
		head().x = ScreenGame.ai_snake_blocks.get(2).x;
		head().y = ScreenGame.ai_snake_blocks.get(2).y;
		game.render(0.016f);
		assertTrue(homeLeadsToMenu());
	}

	@Test
	public void aiStepsNearerThePreyAndScoresWhenItEats() throws InterruptedException {
		ScreenGame game = play();
		ScreenGame.prey.set(880, 600);
		int before = distance(aiHead(), ScreenGame.prey);
		step(game);
		// One step brings the AI's head one cell closer to the prey.
		assertEquals(before - 1, distance(aiHead(), ScreenGame.prey));

		ScreenGame.prey.set(aiHead().x, aiHead().y);
		game.render(0.016f);
		assertEquals(5, ScreenGame.ai_snake_blocks.size());
		// The round goes on after the AI eats, so home is refused.
		assertFalse(homeLeadsToMenu());
	}

	@Test
	public void aiCrossesTheTopAndRightEdgesWhenThatIsShorter() throws InterruptedException {
		// Map 1 is used here, away from map 2's line at y = 840.
		Snake.map = 1;
		ScreenGame game = play();
		for (int i = 0; i < 4; i++)
			ScreenGame.ai_snake_blocks.get(i).y = 1640 - 40 * i;
		// From row 41 to row 2 is 39 rows straight down but 3 rows up across the edge, so the AI's
		// next cell is y = 0.
		ScreenGame.prey.set(aiHead().x, 80);
		step(game);
		assertEquals(0, aiHead().y);

		for (int i = 0; i < 4; i++) {
			ScreenGame.ai_snake_blocks.get(i).x = 1040 - 40 * i;
			ScreenGame.ai_snake_blocks.get(i).y = 600;
		}
		// From column 26 to column 2 is 24 columns left but 3 columns right across the edge, so
		// the AI's head wraps to x = 0.
		ScreenGame.prey.set(80, 600);
		step(game);
		assertEquals(0, aiHead().x);
	}

	@Test
	public void crashedAiStopsAndTheRoundGoesOn() throws InterruptedException {
		ScreenGame game = play();
		aiHead().y = 840; // map 2's line; the step's own render finds the crash first
		step(game);
		// The player's snake still steps from 200 to 240 while the AI's head stays on the line.
		assertEquals(240, head().y);
		assertEquals(840, aiHead().y);
		assertFalse(homeLeadsToMenu());
	}

	@Test
	public void pauseStopsStepsPlayResumesHomeLeaves() throws InterruptedException {
		Snake.ai = false;
		ScreenGame game = play();
		// (570, 1800) is the pause button. The step that follows leaves the head at y = 200.
		tap(570, 1800);
		step(game);
		assertEquals(200, head().y);
		// A second tap resumes play, and the next step moves the head to 240.
		tap(570, 1800);
		step(game);
		assertEquals(240, head().y);

		tap(570, 1800);
		assertTrue(homeLeadsToMenu());
		// Leaving the game disposes its hit sound, which is one of the audio mocks.
		verify(game.hit_sound).dispose();
	}
}
