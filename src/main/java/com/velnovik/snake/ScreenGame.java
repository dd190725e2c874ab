/*
 * Runs one round of a two-snake game on a libGDX screen. The player steers one snake by swiping,
 * and a second snake, when Snake.ai is set, steers itself toward the same prey by A* search over a
 * grid of 40-pixel cells. The constructor builds both snakes, the obstacles, the prey, the sounds,
 * textures and fonts, and reads the stored best scores for the map. On each frame render checks
 * captures and collisions; once step_interval has passed it moves the player's snake, plans the AI
 * move and moves the AI snake, and it then draws everything. fling sets the player's next
 * direction, and tap toggles pause or saves the best scores and returns to the menu. The snakes,
 * prey, timers and pause flag are static; the constructor resets most of them, but not pause.
 */
package com.velnovik.snake;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jgrapht.graph.DefaultEdge;

/**
 * Snake and prey positions are pixel coordinates that stay on multiples of head_size, so testing x
 * and y for equality is a same-cell test.
 */
public class ScreenGame implements Screen, GestureDetector.GestureListener {
	Preferences prefs;
	/**
	 * The player's snake, with the head at index 0. Each Block keeps its own dir: checkPreyCap
	 * reads it on the tail and printSnake reads it on the head.
	 */
	static ArrayList<Block> snake_blocks;
	/**
	 * Cell size in pixels. Each step moves a head by this much, and dividing a pixel coordinate by
	 * it gives the GameMap cell, so x 560 becomes column 14.
	 */
	static final int head_size = 40;
	/**
	 * Prey cell in pixels. The same Vector2 is reused, and generatePrey overwrites its x and y.
	 */
	static Vector2 prey;

	static ScreenGame thy;
	// init last_update
	private static float last_update = 0;

	/**
	 * Time of the last blink frame of the crashed AI snake, in 0.1 ms units. Only the AI blink in
	 * render uses it.
	 */
	private static float ai_last_update = 0;

	/**
	 * Time of the first crash, in 0.1 ms units. The negative start value marks it as unset, and
	 * render stamps it once, on the first frame where hit or ai_hit is true.
	 */
	private static float time_to_home = -9999;

	static List<DefaultEdge> shortest_path = null;

	// pause = 0; not paused
	// pause = 1; paused
	private static int pause = 0;

	/**
	 * Result of the latest A* search, replaced on every step. The code treats null as no route.
	 */
	Path path;
	private Sprite score_header;
	private Texture tex_score_header;
	private Texture tex_trophy;
	private Sprite trophy;
	/**
	 * Prey count for this round; each capture adds one.
	 */
	private int user_score = 0;
	private int ai_score = 0;

	/**
	 * Direction codes, stored in Block.dir and in curr_dir and ai_curr_dir.
	 */
	private final int LEFT = 10;
	private final int RIGHT = 11;
	private final int DOWN = 12;
	private final int UP = 13;

	int right_tap = 1;
	/**
	 * The AI snake, laid out like snake_blocks. It is moved, drawn and allowed to score only while
	 * Snake.ai is set.
	 */
	static ArrayList<Block> ai_snake_blocks;
	/**
	 * Hit area for the play/pause button. tap tests it in world coordinates, after unprojecting
	 * the touch.
	 */
	private static Rectangle bound_play_pause;

	/**
	 * Shared with finder, which reads this map's blocked cells during findPath.
	 */
	GameMap map = new GameMap();
	AStarPathFinder finder = new AStarPathFinder(map, 500, false);
	/**
	 * Minimum time between steps, in 0.1 ms units, chosen from Snake.speed.
	 */
	int step_interval;
	private static Rectangle bound_home;

	private Snake snake;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	Maps obs;
	/**
	 * Crash flags. Once hit is set, the round stops updating; ai_hit only stops the AI snake.
	 */
	private boolean hit, ai_hit;
	/**
	 * Direction in force at the last step. fling checks it as well as curr_dir, so two quick
	 * swipes between steps can't reverse the snake.
	 */
	private int curr_dir, curr_dir_prev;
	private int ai_curr_dir;
	Sound move;
	Sound swipe;
	Sound capture;
	Sound hit_sound;
	private Texture tex_enemy;
	private Sprite enemy;
	private Texture tex_left;
	private Sprite left;
	private Texture tex_orange;
	private Sprite orange;
	private Texture tex_prey;
	private Sprite sprite_prey;
	private Texture tex_backgnd;
	private Sprite backgnd;
	private Texture tex_play;
	private Sprite sprite_play;
	private Texture tex_home;
	private Sprite sprite_home;
	private Texture tex_pause;
	private Sprite sprite_pause;
	private Texture tex_head_up;
	private Sprite head_up;
	private Texture tex_head_down;
	private Sprite head_down;
	private Texture tex_head_left;
	private Sprite head_left;
	private Texture tex_head_right;
	private Sprite head_right;
	private Texture tex_ai_head_up;
	private Sprite ai_head_up;
	private Texture tex_ai_head_down;
	private Sprite ai_head_down;
	private Texture tex_ai_head_left;
	private Sprite ai_head_left;
	private Texture tex_ai_head_right;
	private Sprite ai_head_right;
	private FreeTypeFontGenerator gen;
	private BitmapFont font_score;
	private BitmapFont font_highscore;
	/**
	 * Best scores as read when the round starts. They keep these values for the whole round, so
	 * the records on screen and the comparisons use the old values.
	 */
	private String user_score_h;
	private String ai_score_h;

	/**
	 * Resets the static game state, builds both snakes and the prey, loads every asset and reads
	 * the best scores for the current map. It also installs the gesture detector, so from here on
	 * touch input goes to this screen.
	 */
	public ScreenGame(final Snake snake) {

		time_to_home = -9999;
		right_tap = 1;
		// step_interval is in 0.1 ms units, so 2800 means 280 ms, 4000 means 400 ms and 2000
		// means 200 ms. Any other speed leaves step_interval at 0, and the snake then steps on
		// every frame.
		if (Snake.speed == 2) {
			this.step_interval = 2800;
		} else if (Snake.speed == 1) {
			this.step_interval = 4000; // slow
		} else if (Snake.speed == 3) {
			this.step_interval = 2000; // fast
		}

		this.snake = snake;
		// create the camera and the SpriteBatch
		camera = new OrthographicCamera();
		// The camera has y pointing up, so an UP move gives a block a larger y.
		camera.setToOrtho(false, Snake.ScreenWidth, Snake.ScreenHeightReal);
		batch = new SpriteBatch();

		// time in units of 0.1 ms
		last_update = System.nanoTime() / 100000L;

		// Both timers start now, so the first step comes step_interval after the screen is built.
		ai_last_update = System.nanoTime() / 100000L;
		// add four blocks to snake
		ai_snake_blocks = new ArrayList<Block>();
		// Four-block AI column at x 480. The head is at y 200 and the body below it at 160, 120
		// and 80, all facing UP.
		ai_snake_blocks.add(new Block(480, 200, UP));
		ai_snake_blocks.add(new Block(480, ai_snake_blocks.get(0).y
				- head_size, UP));
		ai_snake_blocks.add(new Block(480, ai_snake_blocks.get(1).y
				- head_size, UP));
		ai_snake_blocks.add(new Block(480, ai_snake_blocks.get(2).y
				- head_size, UP));

		snake_blocks = new ArrayList<Block>();
		// The player's column sits two cells to the right, at x 560, with the same layout.
		snake_blocks.add(new Block(560, 200, UP));
		snake_blocks.add(new Block(560, snake_blocks.get(0).y
				- head_size, UP));
		snake_blocks.add(new Block(560, snake_blocks.get(1).y
				- head_size, UP));
		snake_blocks.add(new Block(560, snake_blocks.get(2).y
				- head_size, UP));

		// obstacles
		obs = new Maps(Snake.map);

		// create prey
		prey = new Vector2();
		// This must come after both snakes and obs exist, because generatePrey avoids their cells.
		generatePrey();

		hit = false;
		ai_hit = false;

		// Routes touch gestures to fling and tap below.
		Gdx.input.setInputProcessor(new GestureDetector(this));
		curr_dir = UP;
		curr_dir_prev = UP;

		ai_curr_dir = UP;

		move = Gdx.audio.newSound(Gdx.files.internal("data/move3.mp3"));
		swipe = Gdx.audio.newSound(Gdx.files.internal("data/swipe3.mp3"));
		capture = Gdx.audio.newSound(Gdx.files.internal("data/catch1.mp3"));
		hit_sound = Gdx.audio.newSound(Gdx.files.internal("data/hit.mp3"));

		// loading textures
		tex_enemy = new Texture(Gdx.files.internal("enemy.png"));
		tex_enemy.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		enemy = new Sprite(tex_enemy);

		tex_left = new Texture(Gdx.files.internal("left.png"));
		tex_left.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		left = new Sprite(tex_left);

		tex_orange = new Texture(Gdx.files.internal("orange.png"));
		tex_orange.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		orange = new Sprite(tex_orange);

		tex_prey = new Texture(Gdx.files.internal("prey.png"));
		tex_prey.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		sprite_prey = new Sprite(tex_prey);

		tex_backgnd = new Texture(
				Gdx.files.internal("game_background.png"));
		tex_backgnd.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		backgnd = new Sprite(tex_backgnd);

		tex_play = new Texture(Gdx.files.internal("play.png"));
		tex_play.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		sprite_play = new Sprite(tex_play);

		tex_home = new Texture(Gdx.files.internal("home.png"));
		tex_home.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		sprite_home = new Sprite(tex_home);

		bound_home = Utils.Rect(377, 620, 312, 317);

		tex_pause = new Texture(Gdx.files.internal("pause.png"));
		tex_pause.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		sprite_pause = new Sprite(tex_pause);

		bound_play_pause = Utils.Rect(474, 195, 200, 200);

		tex_head_up = new Texture(Gdx.files.internal("head_up.png"));
		tex_head_up.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		head_up = new Sprite(tex_head_up);

		tex_head_down = new Texture(Gdx.files.internal("head_down.png"));
		tex_head_down.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		head_down = new Sprite(tex_head_down);

		tex_head_left = new Texture(Gdx.files.internal("head_left.png"));
		tex_head_left.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		head_left = new Sprite(tex_head_left);

		tex_head_right = new Texture(Gdx.files.internal("head_right.png"));
		tex_head_right.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		head_right = new Sprite(tex_head_right);

		// ai
		tex_ai_head_up = new Texture(Gdx.files.internal("ai_head_up.png"));
		tex_ai_head_up.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		ai_head_up = new Sprite(tex_ai_head_up);

		tex_ai_head_down = new Texture(Gdx.files.internal("ai_head_down.png"));
		tex_ai_head_down.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		ai_head_down = new Sprite(tex_ai_head_down);

		tex_ai_head_left = new Texture(Gdx.files.internal("ai_head_left.png"));
		tex_ai_head_left.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		ai_head_left = new Sprite(tex_ai_head_left);

		tex_ai_head_right = new Texture(
				Gdx.files.internal("ai_head_right.png"));
		tex_ai_head_right.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		ai_head_right = new Sprite(tex_ai_head_right);

		// fonts
		gen = new FreeTypeFontGenerator(Gdx.files.internal("segoeui.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		// Two sizes come from the same font file: 60 for the scores drawn in render and 80 for
		// font_highscore.
		parameter.size = 60;
		this.font_score = gen.generateFont(parameter);
		this.font_score.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font_score.setColor(Color.valueOf("ffffff"));

		// The first generator is disposed here and a second one is made; dispose releases that
		// second one.
		gen.dispose();
		gen = new FreeTypeFontGenerator(Gdx.files.internal("segoeui.ttf"));
		parameter.size = 80;
		this.font_highscore = gen.generateFont(parameter);
		this.font_highscore.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font_highscore.setColor(Color.valueOf("7a7d7d"));

		// gets record for user

		FileHandle file = Gdx.files.local("score/user" + Snake.map);
		// Best scores are kept per map in local files, and a missing file is created holding 0.
		// The contents are later passed to Integer.parseInt, so the file must hold a plain
		// integer.
		if (file.exists()) {
			this.user_score_h = file.readString();
		} else {
			file.writeString("0", false);
			this.user_score_h = "0";
		}

		file = Gdx.files.local("score/ai" + Snake.map);
		if (file.exists()) {
			this.ai_score_h = file.readString();
		} else {
			file.writeString("0", false);
			this.ai_score_h = "0";
		}

	}

	/**
	 * When a head sits on the prey cell, that snake grows by one block and scores, and the prey
	 * moves. The player is checked first, so if both heads reach the prey on the same frame only
	 * the player scores. An AI capture counts only while Snake.ai is set and the AI has not
	 * crashed.
	 */
	private void checkPreyCap() {
		// user capture check
		if (snake_blocks.get(0).x == prey.x && snake_blocks.get(0).y == prey.y) {

			// increase snake body by 1
			switch (snake_blocks.get(snake_blocks.size() - 1).dir) {
			// The new block goes one cell behind the tail, opposite the tail's dir. A tail at
			// (560, 80) facing UP gets a block at (560, 40), also facing UP, which follows the old
			// tail on the next step.
			case LEFT:
				snake_blocks.add(new Block(snake_blocks.get(
						snake_blocks.size() - 1).x + head_size,
						snake_blocks.get(snake_blocks.size() - 1).y, LEFT));
				break;
			case RIGHT:
				snake_blocks.add(new Block(snake_blocks.get(
						snake_blocks.size() - 1).x - head_size,
						snake_blocks.get(snake_blocks.size() - 1).y, RIGHT));
				break;
			case DOWN:
				snake_blocks.add(new Block(snake_blocks.get(
						snake_blocks.size() - 1).x, snake_blocks.get(
						snake_blocks.size() - 1).y + head_size, DOWN));
				break;
			case UP:
				snake_blocks.add(new Block(snake_blocks.get(
						snake_blocks.size() - 1).x, snake_blocks.get(
						snake_blocks.size() - 1).y - head_size, UP));
				break;
			}

			this.user_score += 1;

			generatePrey();

			if (Snake.sound == true)
				capture.play();
			// Only the player's capture plays a sound and vibrates; the AI branch below does
			// neither.
			Gdx.input.vibrate(50);
			// ai capture check
		} else if (Snake.ai && !ai_hit && ai_snake_blocks.get(0).x == prey.x
				&& ai_snake_blocks.get(0).y == prey.y) {
			// ai increase snake body by 1
			switch (ai_snake_blocks.get(ai_snake_blocks.size() - 1).dir) {
			case LEFT:
				ai_snake_blocks.add(new Block(ai_snake_blocks.get(
						ai_snake_blocks.size() - 1).x + head_size,
						ai_snake_blocks.get(ai_snake_blocks.size() - 1).y,
						LEFT));
				break;
			case RIGHT:
				ai_snake_blocks.add(new Block(ai_snake_blocks.get(
						ai_snake_blocks.size() - 1).x - head_size,
						ai_snake_blocks.get(ai_snake_blocks.size() - 1).y,
						RIGHT));
				break;
			case DOWN:
				ai_snake_blocks.add(new Block(ai_snake_blocks.get(
						ai_snake_blocks.size() - 1).x, ai_snake_blocks.get(
						ai_snake_blocks.size() - 1).y + head_size, DOWN));
				break;
			case UP:
				ai_snake_blocks.add(new Block(ai_snake_blocks.get(
						ai_snake_blocks.size() - 1).x, ai_snake_blocks.get(
						ai_snake_blocks.size() - 1).y - head_size, UP));
				break;
			}
			this.ai_score += 1;
			generatePrey();
		}
	}

	/**
	 * Runs once per frame. The update half is skipped while paused or after the player's crash,
	 * but the draw half always runs, which keeps the crash blink and the buttons on screen.
	 */
	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);

		if (hit == false && pause == 0) {
			// The checks run before the move, so a crash found here stops the step below on the
			// same frame.
			this.checkPreyCap();

			// user
			checkSnakeHitItself();
			// ai
			if (!ai_hit) {
				// Skipped once the AI has crashed, so its frozen body no longer stops the player's
				// snake.
				checkSnakeHitOther();
			}
			checkSnakeHitObstacles();

			// update here
			if (Math.abs(System.nanoTime() / 100000L - last_update) > this.step_interval) {
				// Records the direction this step uses; fling compares against it to forbid
				// reversing.
				curr_dir_prev = curr_dir;

				if (hit == false) {
					if (Snake.sound)
						move.play(0.3f);
					// last_update is reset before moving, so the next step is timed from this
					// point.
					last_update = System.nanoTime() / 100000L;
					this.updateCord();
					if (!ai_hit) {
						// The plan is made after the player's snake has moved, so it routes around
						// the player's new cells, and the AI then moves one cell along it.
						findPathAstar();
						ai_updateCord();
					}
				}
			}
			// update record for user
			if (hit == true) {
				// This runs only on the frame where the crash is found, because the outer check
				// needs hit to be false at the start of the frame. The best scores are therefore
				// written once, here.
				if (user_score > Integer.parseInt(this.user_score_h)) {
					FileHandle file = Gdx.files.local("score/user" + Snake.map);
					file.writeString(user_score + "", false);
				}
				if (Snake.ai && ai_score > Integer.parseInt(this.ai_score_h)) {
					FileHandle file = Gdx.files.local("score/ai" + Snake.map);
					file.writeString(ai_score + "", false);
				}
			}
			// update record for ai
			if (ai_hit && Snake.ai
					&& ai_score > Integer.parseInt(this.ai_score_h)) {
				// This repeats on every later frame while the player keeps playing, because
				// ai_score_h keeps its old value.
				FileHandle file = Gdx.files.local("score/ai" + Snake.map);
				file.writeString(ai_score + "", false);
			}

			// The negative start value marks time_to_home as unset, so only the first crash stamps
			// it. That time drives the home-button delay and the AI blink window below.
			if (hit || ai_hit) {
				if (time_to_home < 0) {
					time_to_home = System.nanoTime() / 100000L;
				}
			}

		}
		// Draw order sets the layering: background, scores, prey, snakes, obstacles, and the
		// buttons last, on top.
		batch.begin();

		batch.draw(backgnd, 0, 0);
		// Current scores for the player and the AI on the left; the stored best scores for both on
		// the right.
		this.font_score.draw(batch, user_score + "", 80, 1810);
		this.font_score.draw(batch, ai_score + "", 290, 1810);
		// records
		this.font_score.draw(batch, "" + user_score_h, 700, 1810);
		this.font_score.draw(batch, "" + ai_score_h, 910, 1810);

		// prey
		batch.draw(sprite_prey, prey.x, prey.y);

		if (hit == true) {
			// After a crash, the snake is drawn on one frame each time 1000 units (100 ms) pass
			// and skipped on the frames between, which makes it blink. Stepping has stopped, so
			// last_update is reused as the blink timer.
			if (Math.abs(System.nanoTime() / 100000L - last_update) > 1000) {
				last_update = System.nanoTime() / 100000L;
				// flash on hit
				printSnake();
			}
		} else {
			printSnake();
		}

		// When ai_hit is set, time_to_home was stamped in the same update block, so this value is
		// meaningful wherever it is read below.
		float time_since_home = System.nanoTime() / 100000L
				- time_to_home;

		// The crashed AI blinks every 100 ms until 50000 units (5 s) after the first crash. After
		// that it is not drawn at all, because the else branch draws only a live AI.
		if (ai_hit && time_since_home < 50000) {
			if (Math.abs(System.nanoTime() / 100000L
					- ai_last_update) > 1000) {
				ai_last_update = System.nanoTime() / 100000L;
				// flash on hit

				ai_printSnake();
			}
		} else {
			if (!ai_hit) {
				ai_printSnake();
			}
		}
		// obstacle
		for (int i = 0; i < obs.obstacles.size(); i++)
			batch.draw(orange, obs.obstacles.get(i).x, obs.obstacles.get(i).y);
		// The home button appears 1.2 s (12000 units) after the player's crash, but tap accepts it
		// from the moment of the crash.
		if (hit == true
				&& (System.nanoTime() / 100000L - time_to_home) > 12000) {
			// draw home
			batch.draw(sprite_home, 377, 1300);
		}
		// While paused, both the play and home buttons are shown; otherwise only the pause button.
		if (pause == 1) {
			// draw play
			batch.draw(sprite_play, 470, 1710);
			batch.draw(sprite_home, 377, 1300);

		} else {
			// Draw pause
			batch.draw(sprite_pause, 470, 1725);
		}

		batch.end();
	}

	/**
	 * Marks the user snake (head included), the AI body (from index 1, since the AI head is the
	 * start cell) and the obstacles as blocked cells. It then runs A* from the AI head to the prey,
	 * picks the AI's next direction and clears the same cells, so map holds no marks between steps.
	 */
	private void findPathAstar() {
		// block snake body so that pathfinder can consider them.
		int i;
		try {
			for (i = 0; i < snake_blocks.size(); i++) {

				// Pixel coordinates become cells by integer division, so a block at (560, 200)
				// blocks cell (14, 5).
				int block_x = snake_blocks.get(i).x / head_size;

				int block_y = snake_blocks.get(i).y / head_size;

				map.block(block_x, block_y);
			}

			// block ai snake body so that pathfinder can consider them.
			for (i = 1; i < ai_snake_blocks.size(); i++) {
				int block_x = ai_snake_blocks.get(i).x / head_size;
				int block_y = ai_snake_blocks.get(i).y / head_size;

				map.block(block_x, block_y);
			}
			// block obstacles;
			for (i = 0; i < obs.obstacles.size(); i++) {
				int block_x = (int) obs.obstacles.get(i).x / head_size;

				int block_y = (int) obs.obstacles.get(i).y / head_size;

				map.block(block_x, block_y);
			}
		} catch (IndexOutOfBoundsException e) {
		}

		// Start and goal cells are the AI head and the prey, converted the same way as the blocked
		// cells.
		int s_x = ai_snake_blocks.get(0).x / head_size;
		int s_y = ai_snake_blocks.get(0).y / head_size;
		int e_x = (int) prey.x / head_size;
		int e_y = (int) prey.y / head_size;

		path = finder.findPath(new UnitMover(5), s_x, s_y, e_x, e_y);

		// pick the next move from the path
		if (path != null && path.getLength() != 0) {

			// The code takes step 1 as the cell right after the head and finds the direction by
			// comparing it with the start cell.
			int n_x = path.getStep(1).getX();
			int n_y = path.getStep(1).getY();

			if (s_x == n_x) {
				// Wrap-around is tested before the plain comparison. Going from row 0 to one of
				// the top rows crosses the bottom edge, so s_y 0 with n_y 41 gives DOWN, which
				// matches aiMoveHead sending y 0 to 1640, row 41.
				if (s_y == 0 && (n_y == 43 || n_y == 42 || n_y == 41)) {
					// wrap around through the bottom edge
					ai_curr_dir = DOWN;
				} else if ((s_y == 43 || s_y == 42 || s_y == 41) && n_y == 0) {
					ai_curr_dir = UP;
				} else if (s_y < n_y) {
					ai_curr_dir = UP;
				} else {

					ai_curr_dir = DOWN;
				}
			} else {
				// The same rule holds for columns. Going from column 0 to a right-hand column is a
				// LEFT move through the edge, which matches aiMoveHead sending x 0 to 1040, column
				// 26.
				if (s_x == 0 && (n_x == 28 || n_x == 27 || n_x == 26)) {
					// wrap around through the left edge
					ai_curr_dir = LEFT;
				} else if ((s_x == 28 || s_x == 27 || s_x == 26) && n_x == 0) {
					ai_curr_dir = RIGHT;
				} else if (s_x < n_x) {
					ai_curr_dir = RIGHT;
				} else {
					ai_curr_dir = LEFT;
				}
			}
		} else {
			// With no route, the AI takes the first free neighbour in the order right, left, up,
			// down, skipping the reverse of its current direction; if none qualifies, ai_curr_dir
			// is kept. The cells are still blocked at this point, so checkBlocked also sees the AI
			// body and the obstacles.
			int head_x = ai_snake_blocks.get(0).x;
			int head_y = ai_snake_blocks.get(0).y;

			if (head_x / head_size != GameMap.WIDTH
					&& !checkBlocked(head_x + head_size, head_y)
					&& ai_curr_dir != LEFT) {
				ai_curr_dir = RIGHT;

			} else if (head_x / head_size != 0
					&& !checkBlocked(head_x - head_size, head_y)
					&& ai_curr_dir != RIGHT) {
				ai_curr_dir = LEFT;
			} else if (head_y / head_size != 0
					&& !checkBlocked(head_x, head_y + head_size)
					&& ai_curr_dir != DOWN) {
				ai_curr_dir = UP;
			} else if (head_y / head_size != GameMap.HEIGHT
					&& !checkBlocked(head_x, head_y - head_size)
					&& ai_curr_dir != UP) {
				ai_curr_dir = DOWN;
			}
		}

		// now unblock
		for (i = 0; i < snake_blocks.size(); i++) {

			// Unblocking mirrors the blocking loops with the same positions, since neither snake
			// moves during this method.
			int block_x = snake_blocks.get(i).x / head_size;

			int block_y = snake_blocks.get(i).y / head_size;

			map.unBlock(block_x, block_y);
		}
		// now unblock ai snake body
		for (i = 1; i < ai_snake_blocks.size(); i++) {
			int block_x = ai_snake_blocks.get(i).x / head_size;

			int block_y = ai_snake_blocks.get(i).y / head_size;

			map.unBlock(block_x, block_y);
		}
		// now unblock obstacles;
		for (i = 0; i < obs.obstacles.size(); i++) {
			int block_x = (int) obs.obstacles.get(i).x / head_size;

			int block_y = (int) obs.obstacles.get(i).y / head_size;

			map.unBlock(block_x, block_y);
		}
	}

	/**
	 * i and j are pixel coordinates. The player's blocks are compared directly; everything else is
	 * checked through the map's blocked cells, which hold marks only while findPathAstar runs.
	 */
	private boolean checkBlocked(int i, int j) {
		for (int x = 0; x < snake_blocks.size(); x++) {
			if (i == snake_blocks.get(x).x && j == snake_blocks.get(x).y) {
				return true;
			}
		}
		if (map.blocked(new UnitMover(5), i / head_size, j
				/ head_size))
			return true;
		else
			return false;

	}

	/**
	 * Returns where the head of s would land after one step in dir, wrapping at the edges the same
	 * way as moveHead and aiMoveHead; s itself is not changed.
	 */
	private Vector2 nextXY(ArrayList<Block> s, int dir) {
		// returns points for snake
		int x = s.get(0).x, y = s.get(0).y;

		switch (dir) {
		case LEFT:
			// Leaving the left edge wraps to x 1040, the last column; leaving the bottom wraps to
			// y 1640.
			if (s.get(0).x <= 0) {
				x = 1040;
			} else {
				x = s.get(0).x - head_size;
			}
			break;
		case RIGHT:
			if (s.get(0).x + head_size >= Snake.ScreenWidth) {
				x = 0;
			} else {
				x = s.get(0).x + head_size;
			}
			break;
		case DOWN:
			if (s.get(0).y <= 0) {
				y = 1640;
			} else {
				y = s.get(0).y - head_size;
			}
			break;
		case UP:
			if (s.get(0).y + head_size >= Snake.ScreenHeight) {
				y = 0;
			} else {
				y = s.get(0).y + head_size;
			}
			break;
		}

		return new Vector2(x, y);
	}

	/**
	 * Acts only when Snake.ai is set. The player's head is tested against every AI block, head
	 * included, so a head-on meeting crashes both snakes: the second loop then finds the AI head
	 * on the player's head at index 0.
	 */
	private void checkSnakeHitOther() {
		if (Snake.ai) {
			// check snake has hit ai snake.
			for (int i = 0; i < ai_snake_blocks.size(); i++) {
				if (snake_blocks.get(0).x == ai_snake_blocks.get(i).x
						&& snake_blocks.get(0).y == ai_snake_blocks.get(i).y) {
					Gdx.input.vibrate(new long[] { 0, 50, 50, 50 }, -1);
					this.hit = true;
					if (Snake.sound == true)
						hit_sound.play(1.3f);
				}
			}
			// check ai hit user
			for (int i = 0; i < snake_blocks.size(); i++) {
				// An AI crash sets only ai_hit and plays no sound; return ends the scan at the
				// first match.
				if (ai_snake_blocks.get(0).x == snake_blocks.get(i).x
						&& ai_snake_blocks.get(0).y == snake_blocks.get(i).y) {
					Gdx.input.vibrate(new long[] { 0, 50, 50, 50 }, -1);
					this.ai_hit = true;
					return;
				}
			}

		}
	}

	/**
	 * A crash needs the head's x and y to equal an obstacle's exactly. The player's crash plays
	 * the hit sound, and the AI's does not.
	 */
	private void checkSnakeHitObstacles() {
		for (int i = 0; i < obs.obstacles.size(); i++) {
			if (snake_blocks.get(0).x == obs.obstacles.get(i).x
					&& snake_blocks.get(0).y == obs.obstacles.get(i).y) {
				Gdx.input.vibrate(new long[] { 0, 50, 50, 50 }, -1);
				this.hit = true;
				if (Snake.sound == true)
					hit_sound.play(1.3f);
			}
		}
		// The AI is tested only while it is enabled and has not crashed.
		if (Snake.ai && !ai_hit) {
			for (int i = 0; i < obs.obstacles.size(); i++) {
				if (ai_snake_blocks.get(0).x == obs.obstacles.get(i).x
						&& ai_snake_blocks.get(0).y == obs.obstacles.get(i).y) {
					Gdx.input.vibrate(new long[] { 0, 50, 50, 50 }, -1);
					this.ai_hit = true;
				}
			}
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {

	}

	/**
	 * Releases every asset loaded in the constructor. gen here is the second generator; the first
	 * was disposed in the constructor.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		move.dispose();
		swipe.dispose();
		capture.dispose();
		hit_sound.dispose();
		tex_enemy.dispose();
		tex_left.dispose();
		tex_orange.dispose();
		tex_prey.dispose();
		tex_backgnd.dispose();
		tex_play.dispose();
		tex_home.dispose();
		tex_pause.dispose();
		tex_head_up.dispose();
		tex_head_down.dispose();
		tex_head_left.dispose();
		tex_head_right.dispose();
		tex_ai_head_up.dispose();
		tex_ai_head_down.dispose();
		tex_ai_head_left.dispose();
		tex_ai_head_right.dispose();
		font_score.dispose();
		font_highscore.dispose();
		gen.dispose();
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	/**
	 * i and j are grid cell indices. Block pixel coordinates are divided by head_size to compare.
	 */
	private static boolean checkSnakeHit(int i, int j) {
		// AI blocks are scanned first, then the player's; any block in the cell returns true.
		for (int x = 0; x < ai_snake_blocks.size(); x++) {
			if (ai_snake_blocks.get(x).x / head_size == i
					&& ai_snake_blocks.get(x).y / head_size == j)
				return true;
		}
		for (int x = 0; x < snake_blocks.size(); x++) {
			if (snake_blocks.get(x).x / head_size == i
					&& snake_blocks.get(x).y / head_size == j)
				return true;
		}
		return false;
	}

	/**
	 * Greedy steering for the player's snake. It tries the horizontal move toward the prey first,
	 * then the vertical one, and refuses a move if checkSnakeHit reports a block there or if it
	 * would reverse the head. The right move is also refused when the prey is in the same column.
	 */
	private void findPathSimple() {
		if (prey.x >= snake_blocks.get(0).x) {
			if (!checkSnakeHit(snake_blocks.get(0).x + head_size,
					snake_blocks.get(0).y)
					&& snake_blocks.get(0).dir != LEFT
					&& prey.x != snake_blocks.get(0).x) {
				curr_dir = RIGHT;
				return;
			}

		} else {
			if (!checkSnakeHit(snake_blocks.get(0).x - head_size,
					snake_blocks.get(0).y)
					&& snake_blocks.get(0).dir != RIGHT) {
				curr_dir = LEFT;
				return;
			}
		}

		// Vertical pass: UP when the prey is higher, otherwise DOWN, with the same checks.
		if (prey.y > snake_blocks.get(0).y) {
			if (!checkSnakeHit(snake_blocks.get(0).x, snake_blocks.get(0).y
					+ head_size)
					&& snake_blocks.get(0).dir != DOWN) {
				curr_dir = UP;
				return;

			}
		} else {
			if (!checkSnakeHit(snake_blocks.get(0).x, snake_blocks.get(0).y
					- head_size)
					&& snake_blocks.get(0).dir != UP) {
				curr_dir = DOWN;
				return;
			}
		}

		// try other dir

		if (!checkSnakeHit(snake_blocks.get(0).x, snake_blocks.get(0).y
				+ head_size)
				&& snake_blocks.get(0).dir != DOWN) {
			// The fallback order is up, down, left, right; if all fail, curr_dir keeps its value.
			curr_dir = UP;

		} else if (!checkSnakeHit(snake_blocks.get(0).x, snake_blocks.get(0).y
				- head_size)
				&& snake_blocks.get(0).dir != UP) {
			curr_dir = DOWN;
		} else if (!checkSnakeHit(snake_blocks.get(0).x - head_size,
				snake_blocks.get(0).y)
				&& snake_blocks.get(0).dir != RIGHT) {
			curr_dir = LEFT;

		} else if (!checkSnakeHit(snake_blocks.get(0).x + head_size,
				snake_blocks.get(0).y)
				&& snake_blocks.get(0).dir != LEFT) {
			curr_dir = RIGHT;

		}

	}

	/**
	 * The head sprite follows the head block's dir, and a dir outside the four codes draws no
	 * head. Every body block uses the same sprite.
	 */
	private void printSnake() {
		// create head of snake to denote direction
		if (snake_blocks.get(0).dir == UP) {
			batch.draw(head_up, snake_blocks.get(0).x, snake_blocks.get(0).y);
		} else if (snake_blocks.get(0).dir == DOWN) {
			batch.draw(head_down, snake_blocks.get(0).x, snake_blocks.get(0).y);
		} else if (snake_blocks.get(0).dir == LEFT) {
			batch.draw(head_left, snake_blocks.get(0).x, snake_blocks.get(0).y);
		} else if (snake_blocks.get(0).dir == RIGHT) {
			batch.draw(head_right, snake_blocks.get(0).x, snake_blocks.get(0).y);
		}
		for (int i = 1; i < snake_blocks.size(); i++) {
			batch.draw(left, snake_blocks.get(i).x, snake_blocks.get(i).y);

		}
	}

	/**
	 * Draws nothing unless Snake.ai is set; otherwise it lays out the AI snake like printSnake,
	 * with the AI sprites.
	 */
	private void ai_printSnake() {
		if (Snake.ai) {
			if (ai_snake_blocks.get(0).dir == UP) {
				batch.draw(ai_head_up, ai_snake_blocks.get(0).x,
						ai_snake_blocks.get(0).y);
			} else if (ai_snake_blocks.get(0).dir == DOWN) {
				batch.draw(ai_head_down, ai_snake_blocks.get(0).x,
						ai_snake_blocks.get(0).y);
			} else if (ai_snake_blocks.get(0).dir == LEFT) {
				batch.draw(ai_head_left, ai_snake_blocks.get(0).x,
						ai_snake_blocks.get(0).y);
			} else if (ai_snake_blocks.get(0).dir == RIGHT) {
				batch.draw(ai_head_right, ai_snake_blocks.get(0).x,
						ai_snake_blocks.get(0).y);
			}
			for (int i = 1; i < ai_snake_blocks.size(); i++) {
				batch.draw(enemy, ai_snake_blocks.get(i).x,
						ai_snake_blocks.get(i).y);
			}

		}
	}

	/**
	 * Tests the player's head against its own body from index 1 and returns on the first match, so
	 * the AI self-check is skipped on that frame. An AI self-crash sets ai_hit without a sound.
	 */
	private void checkSnakeHitItself() {
		// check if she hit anything other than head
		nextXY(snake_blocks, curr_dir);
		for (int i = 1; i < snake_blocks.size(); i++) {
			if (snake_blocks.get(0).x == snake_blocks.get(i).x
					&& snake_blocks.get(0).y == snake_blocks.get(i).y) {
				Gdx.input.vibrate(new long[] { 0, 50, 50, 50 }, -1);
				this.hit = true;
				if (Snake.sound == true)
					hit_sound.play(1.3f);
				return;

			}
		}

		// check if ai has hit anything
		nextXY(ai_snake_blocks, ai_curr_dir);
		if (Snake.ai && !ai_hit) {
			for (int i = 1; i < ai_snake_blocks.size(); i++) {
				if (ai_snake_blocks.get(0).x == ai_snake_blocks.get(i).x
						&& ai_snake_blocks.get(0).y == ai_snake_blocks.get(i).y) {
					Gdx.input.vibrate(new long[] { 0, 50, 50, 50 }, -1);
					this.ai_hit = true;
				}
			}
		}
	}

	/**
	 * Picks a random free cell for the prey. The column comes from GameMap.WIDTH and the row from
	 * 0 to 39, each multiplied by head_size, so a draw of column 12 and row 39 gives (480, 1560).
	 * Each call makes a new Random seeded from the clock.
	 */
	private void generatePrey() {
		Random rand = new Random();
		rand.setSeed(System.nanoTime());
		int rand_x = rand.nextInt(GameMap.WIDTH) * head_size;
		int rand_y = rand.nextInt(40) * head_size;
		int max;

		// max is the length of the longest of the three lists, so one index covers all of them;
		// each branch checks its own list's size before reading it.
		if(snake_blocks.size()>ai_snake_blocks.size()){
			max=snake_blocks.size();
		}else{
			max=ai_snake_blocks.size();
		}
		
		if(max<obs.obstacles.size()){
			max = obs.obstacles.size();
		}
		
		// on a collision pick a new point and restart the scan from index 0
		for(int i=0;i<max;i++){
			// Setting i to -1 makes the loop's i++ restart the scan at 0, so a new point is tested
			// against every block again. The loop ends only after a full pass finds no overlap.
			if(i<snake_blocks.size()&&rand_x==snake_blocks.get(i).x && rand_y==snake_blocks.get(i).y){
				rand_x = rand.nextInt(GameMap.WIDTH) * head_size;
				rand_y = rand.nextInt(40) * head_size;
				i=-1;
			}else if(i<ai_snake_blocks.size()&&rand_x==ai_snake_blocks.get(i).x && rand_y==ai_snake_blocks.get(i).y){
				rand_x = rand.nextInt(GameMap.WIDTH) * head_size;

				rand_y = rand.nextInt(40) * head_size;
				i=-1;
			}else if(i<obs.obstacles.size()&&rand_x==obs.obstacles.get(i).x && rand_y==obs.obstacles.get(i).y){
				rand_x = rand.nextInt(GameMap.WIDTH) * head_size;
				rand_y = rand.nextInt(40) * head_size;
				i=-1;
			}
		}
		
		
		prey.x = rand_x;
		prey.y = rand_y;
	}

	/**
	 * Moves the player's snake one cell. Working from the tail forward, each block takes the
	 * position and dir of the block ahead, then the head moves. The tail-first order matters: a
	 * head-first order would copy positions that had already moved and pile the body onto the
	 * head.
	 */
	private void updateCord() {

		// move snake
		for (int i = snake_blocks.size() - 1; i >= 1; i--) {
			snake_blocks.get(i).y = snake_blocks.get(i - 1).y;
			snake_blocks.get(i).x = snake_blocks.get(i - 1).x;
			snake_blocks.get(i).dir = snake_blocks.get(i - 1).dir;
		}
		// The head moves by curr_dir and then takes it as its dir, which printSnake and the growth
		// rule read.
		moveHead(curr_dir, 0);
		snake_blocks.get(0).dir = curr_dir;

	}

	/**
	 * The same shift for the AI snake, done only while Snake.ai is set.
	 */
	private void ai_updateCord() {
		if (Snake.ai) {
			// move snake
			for (int i = ai_snake_blocks.size() - 1; i >= 1; i--) {
				ai_snake_blocks.get(i).y = ai_snake_blocks.get(i - 1).y;
				ai_snake_blocks.get(i).x = ai_snake_blocks.get(i - 1).x;
				ai_snake_blocks.get(i).dir = ai_snake_blocks.get(i - 1).dir;
			}
			aiMoveHead(ai_curr_dir, 0);

			ai_snake_blocks.get(0).dir = ai_curr_dir;
		}
	}

	/**
	 * Moves the block at index one cell in dir, with wrap-around. x 0 going LEFT becomes 1040, and
	 * y 0 going DOWN becomes 1640. Going RIGHT or UP wraps to 0 once the next cell would reach the
	 * screen width or height.
	 */
	private void aiMoveHead(int dir, int index) {
		switch (dir) {
		case LEFT:
			if (ai_snake_blocks.get(index).x <= 0) {
				ai_snake_blocks.get(index).x = 1040;
			} else {
				ai_snake_blocks.get(index).x -= head_size;
			}
			break;
		case RIGHT:
			if (ai_snake_blocks.get(index).x + head_size >= Snake.ScreenWidth) {
				ai_snake_blocks.get(index).x = 0;
			} else {
				ai_snake_blocks.get(index).x += head_size;
			}
			break;
		case DOWN:
			if (ai_snake_blocks.get(index).y <= 0) {
				ai_snake_blocks.get(index).y = 1640;
			} else {
				ai_snake_blocks.get(index).y -= head_size;
			}
			break;
		case UP:
			if (ai_snake_blocks.get(index).y + head_size >= Snake.ScreenHeight) {
				ai_snake_blocks.get(index).y = 0;
			} else {
				ai_snake_blocks.get(index).y += head_size;
			}
			break;
		}
	}

	/**
	 * Player counterpart of aiMoveHead, with the same wrap rules.
	 */
	private void moveHead(int dir, int index) {
		switch (dir) {
		case LEFT:
			if (snake_blocks.get(index).x <= 0) {
				snake_blocks.get(index).x = 1040;
			} else {
				snake_blocks.get(index).x -= head_size;
			}
			break;
		case RIGHT:
			if (snake_blocks.get(index).x + head_size >= Snake.ScreenWidth) {
				snake_blocks.get(index).x = 0;
			} else {
				snake_blocks.get(index).x += head_size;
			}
			break;
		case DOWN:
			if (snake_blocks.get(index).y <= 0) {
				snake_blocks.get(index).y = 1640;
			} else {
				snake_blocks.get(index).y -= head_size;
			}
			break;
		case UP:
			if (snake_blocks.get(index).y + head_size >= Snake.ScreenHeight) {
				snake_blocks.get(index).y = 0;
			} else {
				snake_blocks.get(index).y += head_size;
			}
			break;
		}
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {

		Vector3 input = new Vector3(x, y, 0);
		// Converts the touch from screen pixels into world coordinates, where y grows upward,
		// before the button tests.
		camera.unproject(input);

		// The play and pause buttons share one hit area, and a tap there toggles pause.
		if (bound_play_pause.contains(input.x, input.y)) {
			Snake.vibrate_play();
			if (pause == 1) {
				pause = 0;
			} else {
				pause = 1;
			}
		}

		// Home is accepted while paused or after the player's crash.
		if (pause == 1 || hit) {
			if (bound_home.contains(input.x, input.y)) {
				Snake.vibrate_play();

				// pause is static and the constructor does not reset it, so it is cleared here
				// before the next round.
				pause = 0;

				// update record for user
				if (user_score > Integer.parseInt(this.user_score_h)) {
					// Best scores are saved before leaving, because a round can end here without a
					// crash.
					FileHandle file = Gdx.files.local("score/user" + Snake.map);
					file.writeString(user_score + "", false);
				}
				if (Snake.ai && ai_score > Integer.parseInt(this.ai_score_h)) {
					FileHandle file = Gdx.files.local("score/ai" + Snake.map);
					file.writeString(ai_score + "", false);
				}
				// update record for ai
				if (Snake.ai && ai_score > Integer.parseInt(this.ai_score_h)) {
					FileHandle file = Gdx.files.local("score/ai" + Snake.map);
					file.writeString(ai_score + "", false);
				}

				Snake.screen_menu = new ScreenMenu(snake);
				this.snake.setScreen(Snake.screen_menu);
			}
		} else {
			if (input.y > 1870) {
			}
		}

		return true;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	/**
	 * Ignored while paused. turned records whether the direction was accepted, so the swipe sound
	 * plays only on a real turn.
	 */
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		// The swipe direction comes from the larger velocity component. fling reports screen
		// velocities with y growing downward, so a positive velocityY means DOWN.
		if (pause != 1) {
			int turned = 0;

			if (Math.abs(velocityX) > Math.abs(velocityY)) {

				// Any horizontal swipe whose velocityX is not above 10 counts as LEFT, including
				// small positive velocities.
				if (velocityX > 10) {

					// Checking both fields stops reversal. After UP and then a quick LEFT swipe
					// before the next step, curr_dir is LEFT and curr_dir_prev is UP, so a DOWN
					// swipe is refused.
					if (curr_dir != LEFT && curr_dir_prev != LEFT) {
						curr_dir = RIGHT;
						turned = 1;
					}
				} else {
					if (curr_dir != RIGHT && curr_dir_prev != RIGHT) {
						curr_dir = LEFT;
						turned = 1;
					}
				}
			} else {

				if (velocityY > 10) {
					if (curr_dir != UP && curr_dir_prev != UP) {
						curr_dir = DOWN;
						turned = 1;
					}
				} else {
					if (curr_dir != DOWN && curr_dir_prev != DOWN) {
						curr_dir = UP;
						turned = 1;
					}
				}
			}
			if (Snake.sound == true && turned != 0) {
				swipe.play();
			}
		}

		return true;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}

}
