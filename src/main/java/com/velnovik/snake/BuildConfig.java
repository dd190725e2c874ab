package com.velnovik.snake;

public final class BuildConfig
{
    public final static boolean DEBUG = false;
}
