/*
 * A mutable record of one snake cell. Game code and tests rewrite its fields directly to move or
 * place a snake, and the tests read index 0 of a snake's list as its head.
 */
package com.velnovik.snake;

/**
 * One cell of a snake: x and y are world pixels on the 40-unit grid, dir is one of ScreenGame's
 * direction codes. ScreenGame moves blocks by writing the fields in place.
 */
public class Block
{
	int x;
	int y;
	int dir;
	public Block (int x, int y, int dir)
	{
		this.x = x;
		this.y = y;
		this.dir = dir;
	}
}
