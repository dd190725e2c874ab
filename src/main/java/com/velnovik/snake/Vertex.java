/*
 * A grid point whose distance starts at 9999 and whose predecessor starts at (−1, −1).
 */
package com.velnovik.snake;

import com.badlogic.gdx.math.Vector2;

public class Vertex
{
	int x;
	int y;
	int dist;
	Vector2 prev = new Vector2();
	public Vertex (int X, int Y)
	{
		this.x = X;
		this.y = Y;
		this.dist = 9999;
		this.prev.x = -1;
		this.prev.y= -1;
	}
}
