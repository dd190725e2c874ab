/*
 * A path built by prepending cells while walking back from the target, then read by index from the
 * start. Its length counts cells, so it is one more than the number of steps.
 */
package com.velnovik.snake;

import java.util.ArrayList;

/**
 * A path found by a PathFinder: a list of cells, step 0 the start and the last step the target.
 */
public class Path
{
	private ArrayList <Step> steps = new ArrayList <Step>();

	public int getLength ()
	{
		return steps.size();
	}
	public Step getStep (int index)
	{
		// Index 0 is the start cell. An index outside 0 to getLength() - 1 throws, as ArrayList
		// does.
		return steps.get(index);
	}
	/**
	 * Adds a cell in front of the others, so a path can be built walking back from the target.
	 */
	public void prependStep (int x, int y)
	{
		// Each insert at index 0 shifts the steps already stored, which keeps the start first once
		// the walk back is done.
		steps.add(0, new Step(x, y));
	}

	/**
	 * One cell of a path, in tile coordinates.
	 */
	public class Step
	{
		private int x;
		private int y;
		public Step (int x, int y)
		{
			this.x = x;
			this.y = y;
		}
		public int getX ()
		{
			return x;
		}
		public int getY ()
		{
			return y;
		}
	}
}
