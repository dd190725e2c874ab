/*
 * Tests the path finder on a real GameMap: finding a way around a wall, taking the shorter way
 * across both edges, and returning null when the target is walled in or too many steps away.
 */
package com.velnovik.snake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AStarPathFinderTest {
	/**
	 * JUnit makes a new instance for each test, so cells blocked in one test are free in the next.
	 */
	private GameMap map = new GameMap();
	private UnitMover mover = new UnitMover(5);

	/** Checks that each step is one 4-way move (edges wrapping) onto a free cell. */
	private void assertWalkable(Path path) {
		for (int i = 1; i < path.getLength(); i++) {
			int dx = Math.abs(path.getStep(i).getX() - path.getStep(i - 1).getX());
			int dy = Math.abs(path.getStep(i).getY() - path.getStep(i - 1).getY());
			// 27 and 42 are the board's width and height in tiles. A wrapped single step, such as
			// 0 to 26, counts as a distance of 1.
			assertEquals(1, Math.min(dx, 27 - dx) + Math.min(dy, 42 - dy));
			assertFalse(map.blocked(mover, path.getStep(i).getX(), path.getStep(i).getY()));
		}
	}

	@Test
	public void shortestPathGoesAroundAWall() {
		for (int y = 5; y <= 15; y++)
			map.block(10, y);
		Path path = new AStarPathFinder(map, 500, false).findPath(mover, 8, 10, 12, 10);
		// 6 rows up past the wall's end, 4 columns across, 6 rows back
		assertEquals(17, path.getLength());
		assertEquals(8, path.getStep(0).getX());
		assertEquals(12, path.getStep(16).getX());
		assertEquals(10, path.getStep(16).getY());
		assertWalkable(path);
	}

	@Test
	public void pathWrapsAcrossAnEdgeWhenShorter() {
		// 3 columns left across x = 0 and 3 rows down across y = 0
		Path path = new AStarPathFinder(map, 500, false).findPath(mover, 1, 1, 25, 40);
		// The 6 steps make 7 cells.
		assertEquals(7, path.getLength());
		assertWalkable(path);
		map.block(0, 41);
		// (26, -1) wraps to (26, 41), which is free, and (27, -1) wraps to (0, 41), the cell just
		// blocked.
		assertFalse(map.blocked(mover, 26, -1));
		assertTrue(map.blocked(mover, 27, -1));
	}

	@Test
	public void noPathWhenWalledInOrPastTheDepth() {
		// Walls all four sides of (20, 20). Without diagonal moves it cannot be reached, so the
		// open queue empties.
		map.block(19, 20);
		map.block(21, 20);
		map.block(20, 19);
		map.block(20, 21);
		assertNull(new AStarPathFinder(map, 500, false).findPath(mover, 3, 3, 20, 20));
		// The target is 5 steps away (37 by the other way round), but a depth of 3 stops the
		// search first.
		assertNull(new AStarPathFinder(map, 3, false).findPath(mover, 3, 3, 3, 8));
	}
}
