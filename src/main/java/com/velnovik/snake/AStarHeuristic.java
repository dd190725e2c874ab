package com.velnovik.snake;

/**
 * The description of a class providing insight into the path finder heuristics.
 * 
 * This heuristic is used to approximate the remaining distance to target in
 * the A* algorithm
 *
 */
public interface AStarHeuristic
{
	/**
	 * Get the additional heuristic cost of the given tile. This controls the 
	 * order in which tiles are searched while path finding. The lower the
	 * cost the earlier the tile will be searched.
	 * 
	 * @param map The map being searched
	 * @param mover The entity that is moving across the map
	 * @param x The x coordinate of the tile being evaluated
	 * @param y The y coordinate of the tile being evaluated
	 * @param tx The x coordinate of the tile we're moving towards
	 * @param ty The y coordinate of the tile we're moving towards
	 * @return The heuristic cost assigned to the tile
	 */
	public float getCost(TileBasedMap map, Mover mover, int x, int y, int tx, int ty);
}
