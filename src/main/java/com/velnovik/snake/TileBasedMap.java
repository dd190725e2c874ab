package com.velnovik.snake;

/**
 * The definition for a class representing a tile based map over which
 * the pathfinder will search to find paths. This provides the view of
 * the map required to path find and to allow the path finder to be aware
 * of the costs associated with different types of terrain.
 *
 */
public interface TileBasedMap {
	/**
	 * Get the width of the map we're currently representing
	 * 
	 * @return The number of tiles across the map
	 */
	public int getWidthInTiles();
	
	/**
	 * Get the height of the map we're currently representing
	 * 
	 * @return The number of tiles down the map
	 */
	public int getHeightInTiles();
	
	/**
	 * Indicate that a path finder visited a given tile. This is used for debugging
	 * new heuristics. 
	 * 
	 * @param x The x coordinate of the tile being visited
	 * @param y The y coordinate of the tile being visited
	 */
	public void pathFinderVisited(int x, int y);
	
	/**
	 * Check if the given tile blocks movement
	 * 
	 * @param mover The entity that is attempting to move across the map
	 * @param x The x coordinate of the tile being checked
	 * @param y The y coordinate of the tile being checked
	 * @return True if the tile blocks movement of the given mover
	 */
	public boolean blocked(Mover mover, int x, int y);
	
	/**
	 * Get the cost of moving through the given tile. This can be used to
	 * make certain areas more desirable. A simple and valid implementation
	 * of this method would be to return 1 in all cases.
	 * 
	 * @param mover The entity that is trying to move across the tile
	 * @param sx The x coordinate of the tile we're moving from
	 * @param sy The y coordinate of the tile we're moving from
	 * @param tx The x coordinate of the tile we're moving to
	 * @param ty The y coordinate of the tile we're moving to
	 * @return The relative cost of moving across the given tile
	 */
	public float getCost(Mover mover, int sx, int sy, int tx, int ty);
}
