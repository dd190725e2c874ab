/*
 * Holds display scaling: load records the real display size and its ratio to the 1080 by 1680
 * design size, which RectReal applies, while Rect only flips y against the 1920 height.
 */
package com.velnovik.snake;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;

public class Utils {
	
	private static int cameraWidth;
	private static int cameraHeight;
	private static float x_ratio;
	private static float y_ratio;
	
	public static void load() {	
		cameraWidth = Gdx.graphics.getWidth();
		cameraHeight = Gdx.graphics.getHeight();
		// A 540-wide display gives 2, and a display wider than 1080 gives less than 1.
		x_ratio = (float)Snake.ScreenWidth/cameraWidth;
		y_ratio = (float)Snake.ScreenHeight/cameraHeight;
	}
	public static Rectangle Rect (int x, int y, int w, int h) {	
		return new Rectangle(x,(Snake.ScreenHeightReal-y),w,h);
	}
	public static Rectangle RectReal (int x, int y, int w, int h) {	
		// load must run first; until then both ratios are 0.
		return new Rectangle(x*x_ratio-10,(y-h)*y_ratio-10,x_ratio*w+10,y_ratio*h+10);
	}

}
