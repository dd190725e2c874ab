/*
 * Builds the list of obstacle points for one of seven numbered layouts, chosen once by the
 * constructor argument. Each layout is laid down as straight runs of points whose neighbours
 * differ by 40 in x, in y, or (in layout 5) in both, and every coordinate used is a multiple of
 * 40. Layout 1 and any number outside 1 to 7 leave the list empty. The list is the class's only
 * state; it is filled only during construction, in the order the points are added.
 */
package com.velnovik.snake;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/**
 * Has no methods besides the constructor; other code reads the obstacles field directly, which is
 * visible inside the package because it has no access modifier.
 */
public class Maps
{
    /**
     * Obstacle points in the order they were added; may be empty. Each entry is a separate Vector2
     * created in the constructor, so changing one point does not change another entry.
     */
    ArrayList <Vector2> obstacles = new ArrayList <Vector2>();
    /**
     * Each layout sits in its own if block rather than an else-if chain; since the tested values
     * all differ, at most one block runs for a given number. Nothing rejects zero, negative or
     * larger numbers: they match no block and give an empty list, just as layout 1 does.
     */
    public Maps (int map)
    {
        //Simple
        if (map == 1) {
        }
        //Line
        if (map == 2) {
            //Horizontal line
            obstacles.add (new Vector2 (120, 840)); //1
            // Layout 2 is a single row at y 840 from x 120 to x 880; 120 plus 19 steps of 40 gives
            // 880, so the row holds 20 points.
            obstacles.add (new Vector2 (160, 840)); //2
            obstacles.add (new Vector2 (200, 840)); //3
            obstacles.add (new Vector2 (240, 840)); //4
            obstacles.add (new Vector2 (280, 840)); //5
            obstacles.add (new Vector2 (320, 840)); //6
            obstacles.add (new Vector2 (360, 840)); //7
            obstacles.add (new Vector2 (400, 840)); //8
            obstacles.add (new Vector2 (440, 840)); //9
            obstacles.add (new Vector2 (480, 840)); //10
            obstacles.add (new Vector2 (520, 840)); //11
            obstacles.add (new Vector2 (560, 840)); //12
            obstacles.add (new Vector2 (600, 840)); //13
            obstacles.add (new Vector2 (640, 840)); //14
            obstacles.add (new Vector2 (680, 840)); //15
            obstacles.add (new Vector2 (720, 840)); //16
            obstacles.add (new Vector2 (760, 840)); //17
            obstacles.add (new Vector2 (800, 840)); //18
            obstacles.add (new Vector2 (840, 840)); //19
            // Last point of the row; no later block matches 2, so the list for this layout is
            // complete here.
            obstacles.add (new Vector2 (880, 840)); //20
        }
        //Cross
        if (map == 3) {
            //Horizontal line
            obstacles.add (new Vector2 (0, 1120)); //1
            // Layout 3 starts with a row at y 1120 running from x 0 to x 600, 16 points in all.
            obstacles.add (new Vector2 (40, 1120)); //2
            obstacles.add (new Vector2 (80, 1120)); //3
            obstacles.add (new Vector2 (120, 1120)); //4
            obstacles.add (new Vector2 (160, 1120)); //5
            obstacles.add (new Vector2 (200, 1120)); //6
            obstacles.add (new Vector2 (240, 1120)); //7
            obstacles.add (new Vector2 (280, 1120)); //8
            obstacles.add (new Vector2 (320, 1120)); //9
            obstacles.add (new Vector2 (360, 1120)); //10
            obstacles.add (new Vector2 (400, 1120)); //11
            obstacles.add (new Vector2 (440, 1120)); //12
            obstacles.add (new Vector2 (480, 1120)); //13
            obstacles.add (new Vector2 (520, 1120)); //14
            obstacles.add (new Vector2 (560, 1120)); //15
            // This row ends at x 600 and the next one begins its x range at 440, so their x ranges
            // overlap, but they sit at different heights and no point is shared.
            obstacles.add (new Vector2 (600, 1120)); //16
            //Horizontal line
            obstacles.add (new Vector2 (1040, 560)); //41
            // The second row of layout 3 lies at y 560 and is added from right to left, x 1040
            // down to x 440, so the list runs backwards along this row. 1040 is one 40 step short
            // of Snake.ScreenWidth, 1080.
            obstacles.add (new Vector2 (1000, 560)); //42
            obstacles.add (new Vector2 (960, 560)); //43
            obstacles.add (new Vector2 (920, 560)); //44
            obstacles.add (new Vector2 (880, 560)); //45
            obstacles.add (new Vector2 (840, 560)); //46
            obstacles.add (new Vector2 (800, 560)); //47
            obstacles.add (new Vector2 (760, 560)); //48
            obstacles.add (new Vector2 (720, 560)); //49
            obstacles.add (new Vector2 (680, 560)); //50
            obstacles.add (new Vector2 (640, 560)); //51
            obstacles.add (new Vector2 (600, 560)); //52
            obstacles.add (new Vector2 (560, 560)); //53
            obstacles.add (new Vector2 (520, 560)); //54
            obstacles.add (new Vector2 (480, 560)); //55
            obstacles.add (new Vector2 (440, 560)); //56
        }
        //Map4
        if (map == 4) {
            //Horizontal
            obstacles.add (new Vector2 (120, 840)); //1
            // Layout 4 repeats layout 2's row at y 840, x 120 to 880, and then adds a column that
            // crosses it.
            obstacles.add (new Vector2 (160, 840)); //2
            obstacles.add (new Vector2 (200, 840)); //3
            obstacles.add (new Vector2 (240, 840)); //4
            obstacles.add (new Vector2 (280, 840)); //5
            obstacles.add (new Vector2 (320, 840)); //6
            obstacles.add (new Vector2 (360, 840)); //7
            obstacles.add (new Vector2 (400, 840)); //8
            obstacles.add (new Vector2 (440, 840)); //9
            obstacles.add (new Vector2 (480, 840)); //10
            obstacles.add (new Vector2 (520, 840)); //11
            obstacles.add (new Vector2 (560, 840)); //12
            obstacles.add (new Vector2 (600, 840)); //13
            obstacles.add (new Vector2 (640, 840)); //14
            obstacles.add (new Vector2 (680, 840)); //15
            obstacles.add (new Vector2 (720, 840)); //16
            obstacles.add (new Vector2 (760, 840)); //17
            obstacles.add (new Vector2 (800, 840)); //18
            obstacles.add (new Vector2 (840, 840)); //19
            obstacles.add (new Vector2 (880, 840)); //20
            //Vertical
            obstacles.add (new Vector2 (520, 400)); //1
            // The column at x 520 runs from y 400 to y 1240, 22 points, and crosses the row at
            // (520, 840).
            obstacles.add (new Vector2 (520, 440)); //2
            obstacles.add (new Vector2 (520, 480)); //3
            obstacles.add (new Vector2 (520, 520)); //4
            obstacles.add (new Vector2 (520, 560)); //5
            obstacles.add (new Vector2 (520, 600)); //6
            obstacles.add (new Vector2 (520, 640)); //7
            obstacles.add (new Vector2 (520, 680)); //8
            obstacles.add (new Vector2 (520, 720)); //9
            obstacles.add (new Vector2 (520, 760)); //10
            obstacles.add (new Vector2 (520, 800)); //11
            obstacles.add (new Vector2 (520, 840)); //12
            obstacles.add (new Vector2 (520, 880)); //13
            obstacles.add (new Vector2 (520, 920)); //14
            obstacles.add (new Vector2 (520, 960)); //15
            obstacles.add (new Vector2 (520, 1000)); //16
            obstacles.add (new Vector2 (520, 1040)); //17
            obstacles.add (new Vector2 (520, 1080)); //18
            obstacles.add (new Vector2 (520, 1120)); //19
            obstacles.add (new Vector2 (520, 1160)); //20
            obstacles.add (new Vector2 (520, 1200)); //21
            obstacles.add (new Vector2 (520, 1240)); //22
        }
        //Map 5
        if (map == 5) {
            //Diagonal
            obstacles.add (new Vector2 (160, 480)); //1
            // Layout 5 is a diagonal: each point adds 40 to both x and y, so starting from (160,
            // 480) twenty points reach (920, 1240).
            obstacles.add (new Vector2 (200, 520)); //2
            obstacles.add (new Vector2 (240, 560)); //3
            obstacles.add (new Vector2 (280, 600)); //4
            obstacles.add (new Vector2 (320, 640)); //5
            obstacles.add (new Vector2 (360, 680)); //6
            obstacles.add (new Vector2 (400, 720)); //7
            obstacles.add (new Vector2 (440, 760)); //8
            obstacles.add (new Vector2 (480, 800)); //9
            obstacles.add (new Vector2 (520, 840)); //10
            obstacles.add (new Vector2 (560, 880)); //11
            obstacles.add (new Vector2 (600, 920)); //12
            obstacles.add (new Vector2 (640, 960)); //13
            obstacles.add (new Vector2 (680, 1000)); //14
            obstacles.add (new Vector2 (720, 1040)); //15
            obstacles.add (new Vector2 (760, 1080)); //16
            obstacles.add (new Vector2 (800, 1120)); //17
            obstacles.add (new Vector2 (840, 1160)); //18
            obstacles.add (new Vector2 (880, 1200)); //19
            obstacles.add (new Vector2 (920, 1240)); //20
        }
        //Map 6
        if (map == 6) {
            //Vertical
            obstacles.add (new Vector2 (200, 520)); //1
            // Layout 6 begins with two columns, at x 200 and x 840, each from y 520 to y 1160, 17
            // points apiece.
            obstacles.add (new Vector2 (200, 560)); //2
            obstacles.add (new Vector2 (200, 600)); //3
            obstacles.add (new Vector2 (200, 640)); //4
            obstacles.add (new Vector2 (200, 680)); //5
            obstacles.add (new Vector2 (200, 720)); //6
            obstacles.add (new Vector2 (200, 760)); //7
            obstacles.add (new Vector2 (200, 800)); //8
            obstacles.add (new Vector2 (200, 840)); //9
            obstacles.add (new Vector2 (200, 880)); //10
            obstacles.add (new Vector2 (200, 920)); //11
            obstacles.add (new Vector2 (200, 960)); //12
            obstacles.add (new Vector2 (200, 1000)); //13
            obstacles.add (new Vector2 (200, 1040)); //14
            obstacles.add (new Vector2 (200, 1080)); //15
            obstacles.add (new Vector2 (200, 1120)); //16
            obstacles.add (new Vector2 (200, 1160)); //17
            // Second column, over the same y range as the first, 640 to its right (840 − 200).
            obstacles.add (new Vector2 (840, 520)); //1
            obstacles.add (new Vector2 (840, 560)); //2
            obstacles.add (new Vector2 (840, 600)); //3
            obstacles.add (new Vector2 (840, 640)); //4
            obstacles.add (new Vector2 (840, 680)); //5
            obstacles.add (new Vector2 (840, 720)); //6
            obstacles.add (new Vector2 (840, 760)); //7
            obstacles.add (new Vector2 (840, 800)); //8
            obstacles.add (new Vector2 (840, 840)); //9
            obstacles.add (new Vector2 (840, 880)); //10
            obstacles.add (new Vector2 (840, 920)); //11
            obstacles.add (new Vector2 (840, 960)); //12
            obstacles.add (new Vector2 (840, 1000)); //13
            obstacles.add (new Vector2 (840, 1040)); //14
            obstacles.add (new Vector2 (840, 1080)); //15
            obstacles.add (new Vector2 (840, 1120)); //16
            obstacles.add (new Vector2 (840, 1160)); //17
            //Horizontal
            obstacles.add (new Vector2 (240, 880)); //1
            // The row at y 880 runs from x 240 to x 800, one 40 step inside each column (200 + 40
            // and 840 − 40), so it joins the two columns without repeating their points and the
            // three runs form an H.
            obstacles.add (new Vector2 (280, 880)); //2
            obstacles.add (new Vector2 (320, 880)); //3
            obstacles.add (new Vector2 (360, 880)); //4
            obstacles.add (new Vector2 (400, 880)); //5
            obstacles.add (new Vector2 (440, 880)); //6
            obstacles.add (new Vector2 (480, 880)); //7
            obstacles.add (new Vector2 (520, 880)); //8
            obstacles.add (new Vector2 (560, 880)); //9
            obstacles.add (new Vector2 (600, 880)); //10
            obstacles.add (new Vector2 (640, 880)); //11
            obstacles.add (new Vector2 (680, 880)); //12
            obstacles.add (new Vector2 (720, 880)); //13
            obstacles.add (new Vector2 (760, 880)); //14
            obstacles.add (new Vector2 (800, 880)); //15
        }
        // Layout 7 draws two rows, at y 400 and y 1400, and two columns, at x 200 and x 800, which
        // together frame a rectangle.
        if (map == 7) {
            obstacles.add (new Vector2 (200, 400)); //1
            obstacles.add (new Vector2 (240, 400)); //2
            obstacles.add (new Vector2 (280, 400)); //3
            obstacles.add (new Vector2 (320, 400)); //4
            obstacles.add (new Vector2 (360, 400)); //5
            obstacles.add (new Vector2 (400, 400)); //6
            obstacles.add (new Vector2 (440, 400)); //7
            // x jumps from 440 to 520 here, so the row has no point at x 480 and leaves a one-step
            // opening.
            obstacles.add (new Vector2 (520, 400)); //8
            obstacles.add (new Vector2 (560, 400)); //9
            obstacles.add (new Vector2 (600, 400)); //10
            obstacles.add (new Vector2 (640, 400)); //11
            obstacles.add (new Vector2 (680, 400)); //12
            obstacles.add (new Vector2 (720, 400)); //13
            obstacles.add (new Vector2 (760, 400)); //14
            obstacles.add (new Vector2 (800, 400)); //15
            // The second row, at y 1400, uses the same x values as the first, the opening at x 480
            // included.
            obstacles.add (new Vector2 (200, 1400)); //1
            obstacles.add (new Vector2 (240, 1400)); //2
            obstacles.add (new Vector2 (280, 1400)); //3
            obstacles.add (new Vector2 (320, 1400)); //4
            obstacles.add (new Vector2 (360, 1400)); //5
            obstacles.add (new Vector2 (400, 1400)); //6
            obstacles.add (new Vector2 (440, 1400)); //7
            obstacles.add (new Vector2 (520, 1400)); //8
            obstacles.add (new Vector2 (560, 1400)); //9
            obstacles.add (new Vector2 (600, 1400)); //10
            obstacles.add (new Vector2 (640, 1400)); //11
            obstacles.add (new Vector2 (680, 1400)); //12
            obstacles.add (new Vector2 (720, 1400)); //13
            obstacles.add (new Vector2 (760, 1400)); //14
            obstacles.add (new Vector2 (800, 1400)); //15
            //Vertical
            obstacles.add (new Vector2 (200, 440)); //1
            // The columns run from y 440 to y 1360, one step inside each row, so they meet the
            // rows without repeating the corner points (200, 400), (800, 400), (200, 1400) and
            // (800, 1400), which the rows already hold.
            obstacles.add (new Vector2 (200, 480)); //2
            obstacles.add (new Vector2 (200, 520)); //3
            obstacles.add (new Vector2 (200, 560)); //4
            obstacles.add (new Vector2 (200, 600)); //5
            obstacles.add (new Vector2 (200, 640)); //6
            obstacles.add (new Vector2 (200, 680)); //7
            obstacles.add (new Vector2 (200, 720)); //8
            obstacles.add (new Vector2 (200, 760)); //9
            obstacles.add (new Vector2 (200, 800)); //10
            obstacles.add (new Vector2 (200, 840)); //11
            // y jumps from 840 to 920, leaving no point at y 880, an opening in the column like
            // the one at x 480 in the rows.
            obstacles.add (new Vector2 (200, 920)); //12
            obstacles.add (new Vector2 (200, 960)); //13
            obstacles.add (new Vector2 (200, 960)); //14
            obstacles.add (new Vector2 (200, 1000)); //15
            obstacles.add (new Vector2 (200, 1040)); //16
            obstacles.add (new Vector2 (200, 1080)); //17
            obstacles.add (new Vector2 (200, 1120)); //18
            obstacles.add (new Vector2 (200, 1160)); //19
            obstacles.add (new Vector2 (200, 1200)); //20
            obstacles.add (new Vector2 (200, 1240)); //21
            obstacles.add (new Vector2 (200, 1280)); //22
            obstacles.add (new Vector2 (200, 1320)); //23
            obstacles.add (new Vector2 (200, 1360)); //24
            // The column at x 800 repeats the x 200 column entry for entry, the opening at y 880
            // included.
            obstacles.add (new Vector2 (800, 440)); //1
            obstacles.add (new Vector2 (800, 480)); //2
            obstacles.add (new Vector2 (800, 520)); //3
            obstacles.add (new Vector2 (800, 560)); //4
            obstacles.add (new Vector2 (800, 600)); //5
            obstacles.add (new Vector2 (800, 640)); //6
            obstacles.add (new Vector2 (800, 680)); //7
            obstacles.add (new Vector2 (800, 720)); //8
            obstacles.add (new Vector2 (800, 760)); //9
            obstacles.add (new Vector2 (800, 800)); //10
            obstacles.add (new Vector2 (800, 840)); //11
            obstacles.add (new Vector2 (800, 920)); //12
            obstacles.add (new Vector2 (800, 960)); //13
            obstacles.add (new Vector2 (800, 960)); //14
            obstacles.add (new Vector2 (800, 1000)); //15
            obstacles.add (new Vector2 (800, 1040)); //16
            obstacles.add (new Vector2 (800, 1080)); //17
            obstacles.add (new Vector2 (800, 1120)); //18
            obstacles.add (new Vector2 (800, 1160)); //19
            obstacles.add (new Vector2 (800, 1200)); //20
            obstacles.add (new Vector2 (800, 1240)); //21
            obstacles.add (new Vector2 (800, 1280)); //22
            obstacles.add (new Vector2 (800, 1320)); //23
            // Last point of layout 7; one step further along this column lies the corner (800,
            // 1400), which the second row already holds.
            obstacles.add (new Vector2 (800, 1360));//24
        }
    }
}
