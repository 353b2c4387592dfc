/*
 * Holds the state of one game: a 15 by 22 occupancy grid, the player's Snake, an enemy, and nivell
 * planes whose type decides what a collision does. update steps the game once per tick and tests
 * the snake head against every plane and the enemy. placeStain lays out fresh planes at
 * construction and whenever a level is cleared. nivell, vides, tick and visualnivell are static,
 * so they carry over between World instances.
 */
package com.alvarel.androidgames.avionets;

import java.util.Random;

public class World {
    static final int NUMEROAVIO = 105;
    static final int WORLD_WIDTH = 15;
    static final int WORLD_HEIGHT = 22;
    static final int SCORE_INCREMENT = 10;
    static final float TICK_INITIAL = 0.5f;
    static final float TICK_DECREMENT = 0.05f;
    public boolean gameOver = false;
    public int score = 0;
    public int menjada = 0;
    public boolean intercepcio=false;
    public boolean intercepcioavio=false;
    public boolean intercepciobase = false;
    public boolean intercepciocasa = false;
    public boolean premi = false;
    public int tipusavio=0;
    int contadorbases = 0;
    int contadordecases=0;
    /**
     * Both the level and the number of planes placed; diferentsavions has room for 105.
     */
    static int nivell=0;
    static int vides = 0 ;

    static boolean visualnivell = false;


    boolean fields[][];
    Avions diferentsavions[];
    Random random;
    /**
     * Seconds per game step; because it is static, a speed-up also applies to later games.
     */
    static float tick = TICK_INITIAL;
    float tickTime;
    public Snake snake;
    public Stain stain;
    public Enemics enemic;
    public Avions avions;

    public World() {
        fields = new boolean[WORLD_WIDTH][WORLD_HEIGHT];
        diferentsavions = new Avions[NUMEROAVIO];
        random = new Random();
        tickTime = 0;

        snake = new Snake();
        enemic = new Enemics();

        placeStain();
    }
    private void placeStain() {
        for (int x = 0; x < WORLD_WIDTH; x++) {
            for (int y = 0; y < WORLD_HEIGHT; y++) {
                if(fields[x][y]==true)
                    fields[x][y] = false;
            }
        }
        int len = snake.parts.size();
        for (int i = 0; i < len; i++) {
            SnakePart part = snake.parts.get(i);
            fields[part.x][part.y] = true;
        }
        // After an enemy collision the enemy jumps to a random cell, which may be one the snake
        // holds.
        if(intercepcio==true) {
            int novasituacioavioX = random.nextInt(WORLD_WIDTH);
            int novasituacioavioY = random.nextInt(WORLD_HEIGHT);
            fields[novasituacioavioX][novasituacioavioY] = true;
            intercepcio=false;
            enemic.cosavio.x=novasituacioavioX;
            enemic.cosavio.y=novasituacioavioY;

        }
        fields[enemic.cosavio.x][enemic.cosavio.y] = true;
        for (int numeroavio = 0; numeroavio < nivell; numeroavio++) {
            int avionsX = random.nextInt(WORLD_WIDTH);
            int avionsY = random.nextInt(WORLD_HEIGHT);
            // An occupied cell is replaced by scanning right, moving to the next row and from the
            // last row back to row 0; for example, a busy (14, 3) moves on to (0, 4).
            while (fields[avionsX][avionsY]) {
                avionsX += 1;
                if (avionsX >= WORLD_WIDTH) {
                    avionsX = 0;
                    avionsY += 1;
                    if (avionsY >= WORLD_HEIGHT) {
                        avionsY = 0;
                    }
                }
            }
            fields[avionsX][avionsY] = true;
            avions = new Avions(avionsX,avionsY,tipusavio);
            // Types cycle 0, 1, 2, and since tipusavio is a field the cycle carries on from where
            // the previous layout stopped.
            tipusavio++;
            if(tipusavio==3)
                tipusavio=0;
            diferentsavions[numeroavio] = avions;
        }
    }
    public void update(float deltaTime) {
        if (gameOver)
            return;

        tickTime += deltaTime;

        // Runs one step per whole tick accumulated, so a long frame can give several moves.
        while (tickTime > tick) {
            tickTime -= tick;
            snake.advance();

            enemic.advance_enemic();



            SnakePart head = snake.parts.get(0);
            // Counts planes already at type 0; this local variable shadows the field of the same
            // name.
            int contadorbases = 0;
            for(int t=0;t<nivell;t++){

                // Type 0 costs a life, or ends the game when no lives are left.
                if (head.x == diferentsavions[t].x && head.y == diferentsavions[t].y && diferentsavions[t].type==0)
                {
                    if(vides>0) {
                        vides--;
                        if (Settings.soundEnabled)
                            Assets.novavida.play(1);
                    }
                    else {
                        gameOver = true;
                    }
                }
                if (head.x == diferentsavions[t].x && head.y == diferentsavions[t].y && diferentsavions[t].type==1)
                {
                    score += SCORE_INCREMENT*2;
                    diferentsavions[t].type=0;
                    intercepciocasa=true;
                    intercepciobase=true;
                }
                if (head.x == diferentsavions[t].x && head.y == diferentsavions[t].y && diferentsavions[t].type==2)
                {
                    score += SCORE_INCREMENT*3;
                    diferentsavions[t].type=0;
                    intercepciocasa=true;
                    contadordecases++;
                    // Every fourth type 2 hit grants a life while vides is 3 or less, so this path
                    // stops adding lives at 4.
                    if(contadordecases==4){
                        if(vides<=3) {
                            vides++;
                            if (Settings.soundEnabled)
                                Assets.novavida.play(1);
                        }
                        contadordecases=0;
                    }

                }

                if (diferentsavions[t].type==0) {
                    contadorbases++;
                    // Reached only when every plane up to the last index is type 0.
                    if(contadorbases == nivell){
                        nivell++;
                        visualnivell=true;
                        score+=10;
                        placeStain();
                    }
                    if(nivell == 101) {
                        if (Settings.soundEnabled)
                            Assets.finaldejoc.play(1);
                        premi = true;
                        visualnivell=false;
                        intercepciobase = false;
                        gameOver = true;
                    }
                }


            }
            // Hitting the enemy sets gameOver, and the flags below make the next placeStain
            // relocate the enemy.
            if (head.x == enemic.cosavio.x && head.y == enemic.cosavio.y)
            {
                gameOver = true;
                if(nivell == 101) {
                    gameOver = true;
                    return;
                }

                intercepcio = true;
                intercepcioavio = true;

                // Speed rises only when the score is a multiple of 100 and the tick stays
                // positive; for example, 0.5 becomes 0.45.
                if (score % 100 == 0 && tick - TICK_DECREMENT > 0) {
                    tick -= TICK_DECREMENT;
                }
            }
        }
    }
}
