package com.alvarel.androidgames.avionets;

/**
 * The planes that World places on the grid.
 */
public class Avions extends Stain {

    public Avions(int x, int y, int tipusavio) {
        super(x, y, tipusavio);
    }
}
