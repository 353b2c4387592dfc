/*
 * Builds a 4-column by 26-row table of which level doors are open, based on the level held in
 * Settings.level; Nivell5 reads it to lock or unlock its buttons.
 */
package com.alvarel.androidgames.avionets;

public class QuadriculaNivells {
    public int nivellporta;
    static final int QUADRICULA_WIDTH = 4;
    static final int QUADRICULA_HEIGHT = 26;
    static final int NUMEROPORTA = 108;
    float tic = World.TICK_INITIAL, ticktemps;
    public boolean fields[][];
    World world;
    public QuadriculaNivells() {

        fields = new boolean[QUADRICULA_WIDTH][QUADRICULA_HEIGHT];

        nivellporta = Settings.level;

        placeportes();
    }
    /**
     * Opens level + 1 doors in row-major order. With level 82, colum is 2 and row is 20, so rows 0
     * to 19 open fully and row 20 opens columns 0 to 2, which Nivell5 shows as levels 81 to 83. A
     * level of 104 or more puts row past the last grid row.
     */
    private void placeportes() {
        for (int x = 0; x < QUADRICULA_WIDTH; x++) {
            for (int y = 0; y < QUADRICULA_HEIGHT; y++) {
                if(fields[x][y]==true)
                    fields[x][y] = false;
            }
        }
        int colum=nivellporta%QUADRICULA_WIDTH;
        int row=nivellporta/QUADRICULA_WIDTH;
        if (row>0) {
            for (int x = 0; x < QUADRICULA_WIDTH; x++) {
                for (int y = 0; y < row; y++) {
                    fields[x][y] = true;
                }
            }
            for (int x1 = 0; x1 <= colum; x1++) {
                fields[x1][row] = true;
            }
        }
        if(row<=0) {
            for (int x0 = 0; x0 <= nivellporta; x0++) {
                fields[x0][0] = true;
            }
        }


    }
    public void update(float deltaTime) {
        ticktemps += deltaTime;

        while (ticktemps > tic) {
            ticktemps -= tic;
        }
    }
}
