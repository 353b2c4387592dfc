/*
 * Holds one mutable grid cell of a Snake's body.
 */
package com.alvarel.androidgames.avionets;

public class SnakePart {
    public int x, y;

    public SnakePart(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
