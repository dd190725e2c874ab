/*
 * Blocked cells for the path finder, in tile coordinates, with every index taken modulo the board
 * size. Callers mark and clear cells with block and unBlock. Every step costs the same, and the
 * mover is ignored.
 */
package com.velnovik.snake;

/**
 * The board as the path finder sees it: 27 x 42 cells of 40 units, each blocked or free. Like the
 * snakes, it wraps at every edge, so a cell one past an edge is the cell on the other side.
 */
public class GameMap implements TileBasedMap
{
	public static final int WIDTH = Snake.ScreenWidth / ScreenGame.head_size;
	public static final int HEIGHT = Snake.ScreenHeight / ScreenGame.head_size;

	/**
	 * Indexed [x][y] in tiles. Every cell starts free.
	 */
	private boolean[][] blocked = new boolean[WIDTH][HEIGHT];

	public void block (int x, int y)
	{
		// Wrapped like every lookup, so block(0, 41) also marks (27, -1) as blocked.
		blocked[Math.floorMod(x, WIDTH)][Math.floorMod(y, HEIGHT)] = true;
	}
	public void unBlock (int x, int y)
	{
		blocked[Math.floorMod(x, WIDTH)][Math.floorMod(y, HEIGHT)] = false;
	}
	@Override
	public int getWidthInTiles ()
	{
		return WIDTH;
	}
	@Override
	public int getHeightInTiles ()
	{
		return HEIGHT;
	}
	@Override
	public void pathFinderVisited (int x, int y)
	{
	}
	@Override
	public boolean blocked (Mover mover, int x, int y)
	{
		return blocked[Math.floorMod(x, WIDTH)][Math.floorMod(y, HEIGHT)];
	}
	@Override
	public float getCost (Mover mover, int sx, int sy, int tx, int ty)
	{
		// Every step costs 1, so a path's cost is its number of steps.
		return 1;
	}
}
