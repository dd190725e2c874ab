/*
 * Empty marker interface; PathFinder and TileBasedMap take a Mover argument.
 */
package com.velnovik.snake;

public interface Mover
{

}
