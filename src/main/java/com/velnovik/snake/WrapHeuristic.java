/*
 * An estimate for A* of the steps still needed on a wrapping grid. It does not depend on the mover
 * or on blocked cells.
 */
package com.velnovik.snake;

/**
 * The distance left to the target on a board that wraps at its edges: along each axis the shorter
 * of the direct way and the way across the edge. With diagonal moves a step covers both axes at
 * once, so the larger of the two counts; without them, their sum.
 */
public class WrapHeuristic implements AStarHeuristic
{
	private boolean allowDiagMovement;
	public WrapHeuristic (boolean allowDiagMovement)
	{
		this.allowDiagMovement = allowDiagMovement;
	}
	@Override
	public float getCost (TileBasedMap map, Mover mover, int x, int y, int tx, int ty)
	{
		int dx = Math.abs(tx - x);
		int dy = Math.abs(ty - y);
		// Example: width 27, x = 1, tx = 25 gives dx = 24, and min(24, 27 - 24) = 3 columns across
		// the edge.
		dx = Math.min(dx, map.getWidthInTiles() - dx);
		dy = Math.min(dy, map.getHeightInTiles() - dy);
		return allowDiagMovement ? Math.max(dx, dy) : dx + dy;
	}
}
