package com.alvarel.androidgames.avionets;

/**
 * A plane standing on the grid: its cell and its type (0, 1 or 2).
 */
public class Stain {
    public int x, y;
    public int type;

    public Stain(int x, int y, int type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }
}
