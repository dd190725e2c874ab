package com.velnovik.snake;

/**
 * The description of a class providing path finding algorithms.
 * 
 * 
 */
public interface PathFinder
{
	/**
	 * Find a path from the starting location provided (sx,sy) to the target
	 * location (tx,ty) avoiding blockages and attempting to honour costs
	 * provided by the tile map.
	 * 
	 * @param mover The entity that will be moving along the path. This provides
	 *            a place to pass context information about the game entity
	 *            doing the moving, e.g. can it fly? can it swim etc.
	 * @param sx The x coordinate of the tile whether the path starts
	 * @param sy The y coordinate of the tile whether the path starts
	 * @param tx The x coordinate of the tile we're trying to reach
	 * @param ty The y coordinate of the tile we're trying to reach
	 * @return The path found from start to end, or null if no path can be found.
	 */
	public Path findPath(Mover mover, int sx, int sy, int tx, int ty);
}
