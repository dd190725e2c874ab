/*
 * Callbacks into the host platform; the menu screen switches ads on and off through showAds.
 */
package com.velnovik.snake;

public interface IActivityRequestHandler
{
    public void showAds(boolean show);
    public void source();
}
