/*
 * Holds only a type number. GameMap ignores the mover, so type has no effect on the paths found
 * there.
 */
package com.velnovik.snake;

/**
 * The entity handed to path finding; type tells what kind of unit is moving.
 */
public class UnitMover implements Mover
{
	int type;
	public UnitMover (int type)
	{
		this.type = type;
	}
}
