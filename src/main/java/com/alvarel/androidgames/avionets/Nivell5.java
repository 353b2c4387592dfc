/*
 * Shows the fifth page of the level selector, levels 81 to 100, as a four-column by five-row grid
 * of doors, and lets the player start an open one. Both update and present build a fresh
 * QuadriculaNivells, so the open doors follow the current Settings.level. The cell at column c and
 * screen row r reads grid row 20 + r, and picking it sets World.nivell to 81 + 4r + c before
 * switching to GameScreen. Two corner buttons lead back to Nivell4 or to MainMenuScreen, and
 * drawText2 paints the level numbers from a digit strip.
 */
package com.alvarel.androidgames.avionets;

import com.almogaversgames.framework.Game;
import com.almogaversgames.framework.Graphics;
import com.almogaversgames.framework.Input;
import com.almogaversgames.framework.Screen;

import java.util.List;

public class Nivell5 extends Screen {
    public int nivellporta;
    /**
     * Holds the label text most recently drawn by present; it is rebuilt for every cell.
     */
    String marcadorNivell5;
    int columna;
    int fila;

    public Nivell5(Game game) {
        super(game);
    }
    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are fetched here but not used.
        game.getInput().getKeyEvents();
        // Rebuilt on every update call, so a change to Settings.level takes effect without
        // reopening this screen.
        QuadriculaNivells quadricula=new QuadriculaNivells();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // Only touch-up events are acted on; every other touch type is skipped.
            if (event.type != Input.TouchEvent.TOUCH_UP)
                continue;

            // Top-left cell is grid column 0, row 20, which is level 81. Cells start every 120
            // pixels across and every 150 down, and each is tested over a 120 by 146 area, so the
            // band between rows hits no cell.
            if (inBounds(event, 0, 0, 120, 146)) {
                if (comprovacioporta(quadricula, 0, 20)) {
                    World.nivell=81;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                // Returning on any cell hit, open or locked, drops the rest of this frame's touch
                // events; a tap on a locked door does nothing else.
                return;
            }
            if (inBounds(event, 120, 0, 120, 146)) {
                if (comprovacioporta(quadricula, 1, 20)) {
                    World.nivell=82;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event,240, 0, 120, 146)) {
                if (comprovacioporta(quadricula, 2, 20)) {
                    World.nivell=83;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event,360, 0, 120, 146)) {
                if (comprovacioporta(quadricula, 3, 20)) {
                    World.nivell=84;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }

            // The second screen row reads grid row 21; for example, column 2 here gives
            // World.nivell 87 = 81 + 4 * 1 + 2.
            if (inBounds(event, 0, 150, 120, 146)) {
                if (comprovacioporta(quadricula, 0, 21)) {
                    World.nivell=85;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event, 120, 150, 120, 146)) {
                if (comprovacioporta(quadricula, 1, 21)) {
                    World.nivell=86;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event,240, 150, 120, 146)) {
                if (comprovacioporta(quadricula, 2, 21)) {
                    World.nivell=87;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event,360, 150, 120, 146)) {
                if (comprovacioporta(quadricula, 3, 21)) {
                    World.nivell=88;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }

            if (inBounds(event, 0, 300, 120, 146)) {
                if (comprovacioporta(quadricula, 0, 22)) {
                    World.nivell=89;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event, 120, 300, 120, 146)) {
                if (comprovacioporta(quadricula, 1, 22)) {
                    World.nivell=90;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event,240, 300, 120, 146)) {
                if (comprovacioporta(quadricula, 2, 22)) {
                    World.nivell=91;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event,360, 300, 120, 146)) {
                if (comprovacioporta(quadricula, 3, 22)) {
                    World.nivell=92;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }


            if (inBounds(event, 0, 450, 120, 146)) {
                if (comprovacioporta(quadricula, 0, 23)) {
                    World.nivell=93;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event, 120, 450, 120, 146)) {
                if (comprovacioporta(quadricula, 1, 23)) {
                    World.nivell=94;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event,240, 450, 120, 146)) {
                if (comprovacioporta(quadricula, 2, 23)) {
                    World.nivell=95;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event,360, 450, 120, 146)) {
                if (comprovacioporta(quadricula, 3, 23)) {
                    World.nivell=96;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }


            if (inBounds(event, 0, 600, 120, 146)) {
                if (comprovacioporta(quadricula, 0, 24)) {
                    World.nivell=97;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event, 120, 600, 120, 146)) {
                if (comprovacioporta(quadricula, 1, 24)) {
                    World.nivell=98;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event,240, 600, 120, 146)) {
                if (comprovacioporta(quadricula, 2, 24)) {
                    World.nivell=99;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }
            if (inBounds(event,360, 600, 120, 146)) {
                if (comprovacioporta(quadricula, 3, 24)) {
                    // Last cell, column 3 of grid row 24, is level 100.
                    World.nivell=100;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                }
                return;
            }


            // Bottom-left button returns to the previous selector page, Nivell4, with no unlock
            // check.
            if (inBounds(event, 0, 720, 60, 80)) {
                game.setScreen(new Nivell4(game));
                if (Settings.soundEnabled)
                    Assets.click.play(1);
                return;
            }
            if (inBounds(event, 412, 720, 70, 80)) {
                game.setScreen(new MainMenuScreen(game));
                if (Settings.soundEnabled)
                    Assets.click.play(1);
                return;
            }

        }
    }

    /**
     * Reads whether the door at that column and grid row is open; columns run 0 to 3, and rows
     * must stay below the grid height of 26 or the array access throws.
     */
    private boolean comprovacioporta(QuadriculaNivells quadricula,int columna,int fila) {
        return quadricula.fields[columna][fila];


    }
    /**
     * Strict comparisons leave out the first and last pixel on each side: for x 0 and width 120,
     * only event.x from 1 to 118 counts.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        // Built the same way as in update, so the drawn doors match what a tap would allow.
        QuadriculaNivells quadricula=new QuadriculaNivells();
        g.drawPixmap(Assets.background, 0, 0,0,0,480,800);

        // The door grid is drawn once per unit of nivellporta over the same positions, and not at
        // all when nivellporta is zero or below.
        for (int cont=0;cont<quadricula.nivellporta;cont++){
            for (int x=0;x<4;x++){
                for (int y=20;y<25;y++){
                    if(quadricula.fields[x][y]==true){
                        int x1=x*120;
                        // Grid rows 20 to 24 map to screen y 0 to 600 in steps of 150; for
                        // example, row 22 gives 22 * 150 - 3000 = 300.
                        int y1=y*150-3000;
                        g.drawPixmap(Assets.portaacces, x1, y1);
                    }
                    if(quadricula.fields[x][y]==false){
                        int falsax=x*120;
                        int falsay=y*150-3000;
                        g.drawPixmap(Assets.portaaccestancada, falsax, falsay);
                    }

                }
            }
        }


        // Starts at 80 and is incremented before each draw, so labels run 81 to 100 row by row,
        // matching the World.nivell values that update assigns to the same cells.
        int contnumerointerior=80;

        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 4; x++) {
                int x1=x*120;
                int y1=y*150;
                contnumerointerior++;
                marcadorNivell5=""+contnumerointerior;
                drawText2(g, marcadorNivell5, x1+40, y1+100);
            }
        }

        // Back and menu buttons are cut from the shared buttons sheet at source x 70 and 0 and
        // drawn over the corner areas that update tests.
        g.drawPixmap(Assets.buttons, 0, 740, 70, 64, 71, 67);
        g.drawPixmap(Assets.buttons, 412, 740, 0, 64, 71, 67);

        // Title image is placed 157 pixels left of the horizontal center and 40 pixels above the
        // bottom edge.
        g.drawPixmap(Assets.levels, g.getWidth() / 2 -157,
                g.getHeight() - 40);
    }

    @Override
    public void pause() {
        // Settings are written through the game's file IO whenever this screen is paused.
        Settings.save(game.getFileIO());
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {

    }

    /**
     * Draws a string glyph by glyph from Assets.numbers, where digit d sits at source x d * 20, is
     * 20 wide and is 32 high, and x advances by each glyph's width. For "87", '8' is taken from
     * source x 160 and drawn at x, then '7' from 140 at x + 20.
     */
    public void drawText2(Graphics g, String line, int x, int y) {
        int len = line.length();
        for (int i = 0; i < len; i++) {
            char character = line.charAt(i);

            // A space draws nothing and only moves 20 pixels on.
            if (character == ' ') {
                x += 20;
                continue;
            }

            int srcX = 0;
            int srcWidth = 0;
            // The dot is a narrower 10-pixel glyph stored right after the ten digits.
            if (character == '.') {
                srcX = 200;
                srcWidth = 10;
            } else {
                srcX = (character - '0') * 20;
                srcWidth = 20;
            }

            g.drawPixmap(Assets.numbers, x, y, srcX, 0, srcWidth, 32);
            x += srcWidth;
        }
    }
}
