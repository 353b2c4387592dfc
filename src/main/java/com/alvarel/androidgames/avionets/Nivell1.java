/*
 * Shows the first page of the level picker, a grid of four columns by five rows for levels 1 to
 * 20, and starts the level the player taps. update takes each touch-up event and finds the first
 * cell or button rectangle that contains it. For a cell it asks a newly built QuadriculaNivells
 * whether that cell is open. If it is, the level number goes into the static World.nivell before
 * the screen changes to GameScreen. present draws an open or locked door image for each cell from
 * the same grid and labels every cell with its number using the digit strip in drawText2. It also
 * draws the back and next buttons, which lead to MainMenuScreen and Nivell2.
 */
package com.alvarel.androidgames.avionets;

import com.almogaversgames.framework.Game;
import com.almogaversgames.framework.Graphics;
import com.almogaversgames.framework.Input;
import com.almogaversgames.framework.Screen;

import java.util.List;

public class Nivell1 extends Screen{
    int columna;
    int fila;

    /**
     * Holds the label text of the cell being drawn; present overwrites it for each of the 20 cells
     * every frame.
     */
    String marcadorNivell1;

    public int nivellporta;



    /*Aquesta pantalla introdueix a la "World" el nivell seleccionat.
     * Gestiona l'enviament a la pantalla GameScreen de la selecció de nivell.*/
    public Nivell1(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        // Only touch-up events choose anything; presses and drags in the same list are skipped
        // below.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        // A new grid is built on every update call, so this screen keeps no open or locked state
        // between frames.
        QuadriculaNivells N1Nivells = new QuadriculaNivells();

        int len = touchEvents.size();
        // The method returns as soon as a tap lands in any cell or button, open or locked, so
        // later events in the same batch are not handled.
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type != Input.TouchEvent.TOUCH_UP)
                continue;


            // Cells are 120 wide, 146 tall and placed 150 apart vertically. Because inBounds
            // accepts only interior points, this first cell takes x 1 to 118 and y 1 to 144, and
            // taps in the gaps match nothing.
            if (inBounds(event, 0, 0, 120, 146)) {
                // The grid is indexed column first, and the level number is fila * 4 + columna +
                // 1, so cell (0,0) is level 1.
                if (comprovacioporta(N1Nivells, 0, 0)) {
                    // The choice reaches GameScreen only through this static field, which is set
                    // before that screen is created.
                    World.nivell = 1;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }
                return;
            }
            if (inBounds(event, 120, 0, 120, 146)) {
                // Example: column 1 of row 0 gives 0 * 4 + 1 + 1 = 2.
                if (comprovacioporta(N1Nivells, 1, 0)) {
                    World.nivell = 2;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            if (inBounds(event, 240, 0, 120, 146)) {
                if (comprovacioporta(N1Nivells, 2, 0)) {
                    World.nivell = 3;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            if (inBounds(event, 360, 0, 120, 146)) {
                if (comprovacioporta(N1Nivells, 3, 0)) {
                    World.nivell = 4;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            //Fila 2
            if (inBounds(event, 0, 150, 120, 146)) {
                // The second row starts at y 150, so its taps match y 151 to 294.
                if (comprovacioporta(N1Nivells, 0, 1)) {
                    World.nivell = 5;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            if (inBounds(event, 120, 150, 120, 146)) {
                if (comprovacioporta(N1Nivells, 1, 1)) {
                    World.nivell = 6;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            if (inBounds(event, 240, 150, 120, 146)) {
                // Column 2 of row 1 gives 1 * 4 + 2 + 1 = 7.
                if (comprovacioporta(N1Nivells, 2, 1)) {
                    World.nivell = 7;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            if (inBounds(event, 360, 150, 120, 146)) {
                if (comprovacioporta(N1Nivells, 3, 1)) {
                    World.nivell = 8;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            // fila 3

            if (inBounds(event, 0, 300, 120, 146)) {
                if (comprovacioporta(N1Nivells, 0, 2)) {
                    World.nivell = 9;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }

            if (inBounds(event, 120, 300, 120, 146)) {
                if (comprovacioporta(N1Nivells, 1, 2)) {
                    World.nivell = 10;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }
                return;
            }

            if (inBounds(event, 240, 300, 120, 146)) {
                if (comprovacioporta(N1Nivells, 2, 2)) {
                    World.nivell = 11;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }
                return;
            }
            if (inBounds(event, 360, 300, 120, 146)) {
                if (comprovacioporta(N1Nivells, 3, 2)) {
                    World.nivell = 12;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }
                return;
            }


            //Fila 4
            if (inBounds(event, 0, 450, 120, 146)) {
                if (comprovacioporta(N1Nivells, 0, 3)) {
                    World.nivell = 13;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }

            if (inBounds(event, 120, 450, 120, 146)) {
                if (comprovacioporta(N1Nivells, 1, 3)) {
                    World.nivell = 14;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }

            if (inBounds(event, 240, 450, 120, 146)) {
                if (comprovacioporta(N1Nivells, 2, 3)) {
                    World.nivell = 15;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }

            if (inBounds(event, 360, 450, 120, 146)) {
                if (comprovacioporta(N1Nivells, 3, 3)) {
                    World.nivell = 16;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }
                return;
            }

            //Fila 5

            if (inBounds(event, 0, 600, 120, 70)) {
                // The outer cells of the last row are only 70 tall and stop at y 669, before the
                // button tap areas that start at y 721. The middle cells keep height 146 and reach
                // y 744, but they lie between x 121 and 358, clear of both buttons.
                if (comprovacioporta(N1Nivells, 0, 4)) {
                    World.nivell = 17;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }

                return;
            }

            if (inBounds(event, 120, 600, 120, 146)) {
                if (comprovacioporta(N1Nivells, 1, 4)) {
                    World.nivell = 18;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled) Assets.click.play(1);
                    return;
                }

                return;
            }

            if (inBounds(event, 240, 600, 120, 146)) {
                if (comprovacioporta(N1Nivells, 2, 4)) {
                    World.nivell = 19;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }

                return;
            }
            // This cell uses the same 70 height as column 0, for the column above the next button
            // at x 412.
            if (inBounds(event, 360, 600, 120, 70)) {
                if (comprovacioporta(N1Nivells, 3, 4)) {
                    World.nivell = 20;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }

                return;
            }

            // Back button: taps at x 1 to 58 and y 721 to 798 return to the main menu, and no lock
            // check applies.
            if (inBounds(event, 0, 720, 60, 80)) {
                game.setScreen(new MainMenuScreen(game));
                if (Settings.soundEnabled)
                    Assets.click.play(1);
                return;
            }

            if (inBounds(event, 412, 720, 70, 80)) {
                // The next button opens the second page, which covers levels 21 to 40.
                game.setScreen(new Nivell2(game));
                if (Settings.soundEnabled)
                    Assets.click.play(1);
                return;
            }


        }
    }
    /*Aquest mètode gestiona els nivells marcats en la calsse QuadriculaNivells*/
    private boolean comprovacioporta (QuadriculaNivells quadriculanivells, int columna, int fila) {
        // Reads fields[columna][fila] directly, so the grid needs at least 4 columns and 5 rows
        // for the calls made here; true means the cell is open.
        return quadriculanivells.fields[columna][fila];
    }
    /*Mètode per comprovar si el toc és dins del rectangle indicat*/
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width,int height){
        // The test is strict on both sides and also drops the last pixel. For x 0 and width 120,
        // event.x must be 1 to 118.
        return event.x > x && event.x < x+width - 1 &&event.y > y && event.y <y+height - 1;
    }

    @Override
    public void present(float deltaTime) {

        Graphics g = game.getGraphics();
        QuadriculaNivells N1Nivells = new QuadriculaNivells();
        int contportaoberta;

        // The full 480 by 800 background is drawn first, so the doors and labels are painted on
        // top of it.
        g.drawPixmap(Assets.background, 0, 0,0,0,480, 800);
        // The door grid is drawn once for each count from 0 up to the grid's nivellporta. When
        // that value is zero or less, no doors appear, only the background, labels and buttons.
        for (contportaoberta = 0; contportaoberta < N1Nivells.nivellporta; contportaoberta++){
            for (int columna = 0; columna < 4; columna++) {
                for (int fila = 0; fila < 5; fila++) {
                    // Each cell sits at column * 120, row * 150; for example, column 3, row 4 is
                    // at (360, 600).
                    int x = columna * 120;
                    int y = fila * 150;
                    // Exactly one of the two images is drawn per cell, chosen by the same flag
                    // that update checks.
                    if (N1Nivells.fields[columna][fila])
                        g.drawPixmap(Assets.portaacces, x, y);
                    if (!N1Nivells.fields[columna][fila])
                        g.drawPixmap(Assets.portaaccestancada, x, y);
                }
            }
        }

        // Labels count row by row from left to right, so each number equals fila * 4 + columna + 1
        // as used in update, and the last cell gets 20.
        int contnumerointerior = 0;
        for (int fila = 0; fila < 5; fila++) {
            for (int columna = 0; columna < 4; columna++) {
                int x = columna*120;
                int y = fila*150;

                contnumerointerior++;
                marcadorNivell1 = "" + contnumerointerior;
                // Each label sits 40 right and 100 down inside its cell, so label 20 is drawn at
                // (400, 700).
                drawText2(g, marcadorNivell1, x+40,y+100);
            }
        }
        // The back button graphic is cut from the buttons sheet at (70, 64), 71 by 67. Its tap
        // area in update starts higher, at y 720.
        g.drawPixmap(Assets.buttons, 0, 740,70,64,71,67);
        // The next button graphic comes from (0, 64) of the same sheet and is drawn at x 412,
        // where the next tap area begins.
        g.drawPixmap(Assets.buttons, 412, 740,0,64,71,67);
        // The levels image is placed 157 left of the horizontal centre and 40 above the bottom
        // edge.
        g.drawPixmap(Assets.levels, g.getWidth() / 2 - 157,
                g.getHeight() - 40);
    }

    @Override
    public void pause() {
        // Settings are written through the game's file IO whenever this screen pauses.
        Settings.save(game.getFileIO());
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
    /**
     * Draws a string from the numbers image, treated as a strip of digit glyphs 20 wide and 32
     * tall, moving x right by each glyph's width. Example: "17" draws the glyph at srcX 20, then
     * the glyph at srcX 140 twenty pixels further right.
     */
    public void drawText2(Graphics g, String line, int x, int y) {
        int len = line.length();
        for (int i = 0; i < len; i++) {
            char character = line.charAt(i);

            if (character == ' ') {
                // A space draws nothing but still advances by one digit width.
                x += 20;
                continue;
            }
            int srcX = 0;
            int srcWidth = 0;
            if (character == '.') {
                // The dot glyph sits after the ten digits at srcX 200 and is half as wide.
                srcX = 200;
                srcWidth = 10;
            } else {
                // Digit d is read from srcX d * 20 of the strip.
                srcX = (character - '0') * 20;
                srcWidth = 20;
            }
            g.drawPixmap(Assets.numbers, x, y, srcX, 0, srcWidth, 32);
            x += srcWidth;
        }
    }
}
