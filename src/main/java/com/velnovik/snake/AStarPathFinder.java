/*
 * Finds a shortest path between two tiles on a map that wraps at every edge, or returns null when
 * no path of at most maxSearchDistance steps exists. Each call builds its own node grid and open
 * queue, so no search state is kept between calls. The map answers which tiles are blocked and
 * what a step costs, and the heuristic estimates the rest of the way. The path is read back from
 * the target through parent links once the target is taken off the queue.
 */
package com.velnovik.snake;

import java.util.PriorityQueue;

/**
 * A* over a TileBasedMap whose edges wrap: the neighbour left of column 0 is the last column, the
 * one below row 0 the last row. The open list is ordered by cost so far plus the heuristic.
 */
public class AStarPathFinder implements PathFinder
{
	private TileBasedMap map;
	private int maxSearchDistance;
	private boolean allowDiagMovement;
	private AStarHeuristic heuristic;

	/**
	 * @param maxSearchDistance The most steps a path may take before the search gives it up
	 * @param allowDiagMovement True if a step may also go to the four diagonal neighbours
	 */
	public AStarPathFinder (TileBasedMap map, int maxSearchDistance, boolean allowDiagMovement)
	{
		this.map = map;
		this.maxSearchDistance = maxSearchDistance;
		this.allowDiagMovement = allowDiagMovement;
		// The heuristic wraps like the map and uses the same diagonal rule, so its estimate never
		// exceeds the real step count when every step costs 1.
		this.heuristic = new WrapHeuristic(allowDiagMovement);
	}

	@Override
	public Path findPath (Mover mover, int sx, int sy, int tx, int ty)
	{
		int width = map.getWidthInTiles();
		int height = map.getHeightInTiles();
		// Indexed [x][y] in tiles, holding the best node found so far for each cell; null means
		// the cell was never reached.
		Node[][] nodes = new Node[width][height];
		PriorityQueue <Node> open = new PriorityQueue <Node>();
		// The start cell is never tested against map.blocked, so a search may begin on a blocked
		// tile.
		nodes[sx][sy] = new Node(sx, sy, null, 0, heuristic.getCost(map, mover, sx, sy, tx, ty));
		open.add(nodes[sx][sy]);

		while (!open.isEmpty()) {
			Node current = open.poll();
			current.closed = true;
			// The target is tested when it is taken off the queue, not when it is first reached,
			// so a cheaper route found later can still replace it.
			if (current.x == tx && current.y == ty) {
				Path path = new Path();
				for (Node n = current; n != null; n = n.parent) {
					path.prependStep(n.x, n.y);
				}
				return path;
			}
			// A node at depth maxSearchDistance is not expanded. With a limit of 3, a target 5
			// steps away is never reached and the search returns null.
			if (current.depth >= maxSearchDistance) {
				continue;
			}
			for (int dx = -1; dx <= 1; dx++) {
				for (int dy = -1; dy <= 1; dy++) {
					// Skips the cell itself. Without diagonal movement it also skips the four
					// corners, which leaves the four side neighbours.
					if ((dx == 0 && dy == 0) || (!allowDiagMovement && dx != 0 && dy != 0)) {
						continue;
					}
					// floorMod keeps the result in range: from x = 0, dx = -1 gives width - 1, and
					// from the last column dx = +1 gives 0.
					int x = Math.floorMod(current.x + dx, width);
					int y = Math.floorMod(current.y + dy, height);
					if (map.blocked(mover, x, y)) {
						continue;
					}
					map.pathFinderVisited(x, y);
					float cost = current.cost + map.getCost(mover, current.x, current.y, x, y);
					Node neighbour = nodes[x][y];
					if (neighbour != null) {
						// A closed cell already has its cheapest cost. An open cell that is
						// reached at an equal or higher cost keeps its old parent.
						if (neighbour.closed || cost >= neighbour.cost) {
							continue;
						}
						// a cheaper way to a cell still open: take it out to put it back in order
						open.remove(neighbour);
					}
					// A new node replaces the old one, so its depth and parent come from the
					// cheaper route.
					nodes[x][y] = new Node(x, y, current, cost, heuristic.getCost(map, mover, x, y, tx, ty));
					open.add(nodes[x][y]);
				}
			}
		}
		// Reached when the open queue empties: the target is walled in, or every route to it goes
		// past the depth limit.
		return null;
	}

	/**
	 * One searched cell: how it was reached, at what cost, and how many steps from the start.
	 */
	private static class Node implements Comparable <Node>
	{
		int x;
		int y;
		Node parent;
		float cost;
		float heuristic;
		int depth;
		boolean closed;

		Node (int x, int y, Node parent, float cost, float heuristic)
		{
			this.x = x;
			this.y = y;
			this.parent = parent;
			this.cost = cost;
			this.heuristic = heuristic;
			this.depth = parent == null ? 0 : parent.depth + 1;
		}
		@Override
		public int compareTo (Node other)
		{
			// Orders the queue by cost so far plus estimate. Nodes with equal totals come out in
			// no set order.
			return Float.compare(cost + heuristic, other.cost + other.heuristic);
		}
	}
}
