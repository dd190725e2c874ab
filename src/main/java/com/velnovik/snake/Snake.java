/*
 * Game entry point: create sets up the touch scaling in Utils, loads the shared music and click
 * sound, reads the saved settings (ai, sound and vibrate default to true, speed and map to 2) and
 * opens the menu. Settings, screens and audio live in static fields that every screen reads and
 * writes.
 */
package com.velnovik.snake;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Snake extends Game {
 	public final static int ScreenWidth = 1080;
	public final static int ScreenHeight = 1680; 
	public final static int ScreenHeightReal = 1920; 
	public static boolean ai = true;
	public static boolean sound = true;
	public static boolean vibrate = true;
	public static int speed = 2;
	public static int map = 2;

	static IActivityRequestHandler myRequestHandler;
	public static ScreenMenu screen_menu;
	public static ScreenSettings screen_settings;
	public static ScreenGame screen_game;
	public static ScreenTutorial screen_tutorial;
	public static ScreenMaps screen_maps;
	public static Music country;
	public static Sound click;
	
	public Snake(IActivityRequestHandler handler) {
	    myRequestHandler = handler;
	}
	public void create() {
		Utils.load();
		//load audio
		Snake.country = Gdx.audio.newMusic(Gdx.files.internal("data/country.mp3"));
		Snake.click = Gdx.audio.newSound(Gdx.files.internal("data/click.mp3"));
		Preferences preferences = Gdx.app.getPreferences("setting");
		ai = preferences.getBoolean("ai",true);
		sound = preferences.getBoolean("sound",true);
		vibrate = preferences.getBoolean("vibrate",true);
		speed = preferences.getInteger("speed", 2);
		map = preferences.getInteger("map", 2);
		screen_menu = new ScreenMenu(this);
		setScreen(screen_menu);
	}
	@Override
	public void setScreen(Screen screen) {
		// Every screen is built anew each time it is shown, so the one it replaces is done with.
		Screen old = getScreen();
		super.setScreen(screen);
		// Disposing after super.setScreen lets the old screen's hide run first, so ScreenMenu can
		// still stop the music before its textures are released.
		if (old != null) old.dispose();
	}
	@Override
	public void dispose() {
		super.dispose();
		// getScreen is the screen shown last, which setScreen has not disposed.
		getScreen().dispose();
		country.dispose();
		click.dispose();
	}
	public static void vibrate_play () {
		// Vibrates for 50 ms and plays the click, each only when its setting is on.
		if (vibrate) Gdx.input.vibrate(50);
		if (sound) Snake.click.play();
	}
}
