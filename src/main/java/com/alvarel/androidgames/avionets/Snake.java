/*
 * Models the player's chain of cells on the World grid: a head at index 0 followed by body parts,
 * moving one cell per advance call in the current direction and wrapping at the edges.
 */
package com.alvarel.androidgames.avionets;

import java.util.ArrayList;
import java.util.List;

public class Snake {
    /**
     * The numbering lets turnLeft's increment go UP, LEFT, DOWN, RIGHT and back to UP, while
     * turnRight walks that cycle in reverse.
     */
    public static final int DOWN = 2;
    public static final int RIGHT = 3;
    public static final int UP = 0;
    public static final int LEFT = 1;
    /**
     * Static, so the head position reached last is readable without a Snake instance.
     */
    public static int recorreguty;
    public static int recorregutx;
    public List<SnakePart> parts = new ArrayList<SnakePart>();
    public int menjades = 0;
    public int direction;

    public Snake() {
        direction = DOWN;
        parts.add(new SnakePart(5, 8));
    }

    public void turnLeft() {
        direction += 1;
        if (direction > RIGHT)
            direction = UP;
    }

    public void turnRight() {
        direction -= 1;
        if (direction < UP)
            direction = RIGHT;
    }
    public void turnUp() {
        direction = UP;
    }
    public void turnLeftG() {
        direction = LEFT;
    }
    public void turnDown() {
        direction = DOWN;
    }
    public void turnRightG() {
        direction = RIGHT;
    }

    public void advance() {
        SnakePart head = parts.get(0);

        int len = parts.size() - 1;
        // Copying from the tail forward makes each part take its predecessor's old cell before the
        // head moves.
        for (int i = len; i > 0; i--) {
            SnakePart before = parts.get(i - 1);
            SnakePart part = parts.get(i);
            part.x = before.x;
            part.y = before.y;
        }

        if (direction == UP)
            head.y -= 1;
        if (direction == LEFT)
            head.x -= 1;
        if (direction == DOWN)
            head.y += 1;
        if (direction == RIGHT)
            head.x += 1;

        // Wraps around the 15 by 22 world; for example, heading LEFT from x 0 gives -1, which
        // resets to 14.
        if (head.x < 0)
            head.x = World.WORLD_WIDTH - 1;
        if (head.x > World.WORLD_WIDTH - 1)
            head.x = 0;
        if (head.y < 0)
            head.y = World.WORLD_HEIGHT - 1;
        if (head.y > World.WORLD_HEIGHT - 1)
            head.y = 0;

        recorregutx = head.x;
        recorreguty = head.y;
    }
}
