/*
 * Shows the second page of the level picker, levels 21 to 40, and starts the level the player
 * taps. The screen uses the same four by five screen layout as the first page but maps it to rows
 * 5 to 9 of QuadriculaNivells. update takes touch-up events, finds the first matching rectangle
 * and, for an open cell, sets the static World.nivell before switching to GameScreen. present
 * draws door images from those grid rows, shifted up to fit the screen, and labels the cells 21 to
 * 40 with drawText2. The back button returns to Nivell1 and the next button moves on to Nivell3.
 */
package com.alvarel.androidgames.avionets;

import com.almogaversgames.framework.Game;
import com.almogaversgames.framework.Graphics;
import com.almogaversgames.framework.Input;
import com.almogaversgames.framework.Screen;

import java.util.List;

public class Nivell2 extends Screen {
    int columna;
    int fila;

    /**
     * Holds the label text of the cell being drawn; present overwrites it for each cell every
     * frame.
     */
    String marcadorNivell2;

    public int nivellporta;


    /*Aquesta pantalla introdueix a la "World" el nivell seleccionat.
     * Gestiona l'enviament a la pantalla GameScreen de la selecció de nivell.*/
    public Nivell2(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        // Only touch-up events choose anything; other event types are skipped below.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        // A new grid is built on every call, so no open or locked state is kept between frames.
        QuadriculaNivells N2Nivells = new QuadriculaNivells();

        int len = touchEvents.size();
        // Any tap that lands in a cell or button ends update, even on a locked cell, so later
        // events in the batch go unhandled.
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type != Input.TouchEvent.TOUCH_UP)
                continue;


            // The screen rectangles match the first page, but each screen row r reads grid row r +
            // 5.
            if (inBounds(event, 0, 0, 120, 146)) {
                // The level number is fila * 4 + columna + 1 using the grid row, so (0,5) gives 5
                // * 4 + 0 + 1 = 21.
                if (comprovacioporta(N2Nivells, 0, 5)) {
                    World.nivell = 21;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }
                return;
            }
            if (inBounds(event, 120, 0, 120, 146)) {
                if (comprovacioporta(N2Nivells, 1, 5)) {
                    // Column 1 of grid row 5 gives 20 + 1 + 1 = 22.
                    World.nivell = 22;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            if (inBounds(event, 240, 0, 120, 146)) {
                if (comprovacioporta(N2Nivells, 2, 5)) {
                    World.nivell = 23;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            if (inBounds(event, 360, 0, 120, 146)) {
                if (comprovacioporta(N2Nivells, 3, 5)) {
                    World.nivell = 24;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            //Fila 2
            if (inBounds(event, 0, 150, 120, 146)) {
                // The second screen row, y 151 to 294 after inBounds trims the edges, reads grid
                // row 6.
                if (comprovacioporta(N2Nivells, 0, 6)) {
                    World.nivell = 25;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            if (inBounds(event, 120, 150, 120, 146)) {
                if (comprovacioporta(N2Nivells, 1, 6)) {
                    World.nivell = 26;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            if (inBounds(event, 240, 150, 120, 146)) {
                if (comprovacioporta(N2Nivells, 2, 6)) {
                    World.nivell = 27;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            if (inBounds(event, 360, 150, 120, 146)) {
                if (comprovacioporta(N2Nivells, 3, 6)) {
                    World.nivell = 28;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }
            // fila 3

            if (inBounds(event, 0, 300, 120, 146)) {
                if (comprovacioporta(N2Nivells, 0, 7)) {
                    World.nivell = 29;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }

            if (inBounds(event, 120, 300, 120, 146)) {
                if (comprovacioporta(N2Nivells, 1, 7)) {
                    World.nivell = 30;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }
                return;
            }

            if (inBounds(event, 240, 300, 120, 146)) {
                if (comprovacioporta(N2Nivells, 2, 7)) {
                    // Column 2 of grid row 7 gives 28 + 2 + 1 = 31.
                    World.nivell = 31;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }
                return;
            }
            if (inBounds(event, 360, 300, 120, 146)) {
                if (comprovacioporta(N2Nivells, 3, 7)) {
                    World.nivell = 32;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }
                return;
            }


            //Fila 4
            if (inBounds(event, 0, 450, 120, 146)) {
                if (comprovacioporta(N2Nivells, 0, 8)) {
                    World.nivell = 33;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }

            if (inBounds(event, 120, 450, 120, 146)) {
                if (comprovacioporta(N2Nivells, 1, 8)) {
                    World.nivell = 34;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }

            if (inBounds(event, 240, 450, 120, 146)) {
                if (comprovacioporta(N2Nivells, 2, 8)) {
                    World.nivell = 35;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;

                }
                return;
            }

            if (inBounds(event, 360, 450, 120, 146)) {
                if (comprovacioporta(N2Nivells, 3, 8)) {
                    World.nivell = 36;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }
                return;
            }

            //Fila 5

            if (inBounds(event, 0, 600, 120, 70)) {
                // As on the first page, the outer cells of the last row are 70 tall and end at y
                // 669, above the button tap areas starting at y 721.
                if (comprovacioporta(N2Nivells, 0, 9)) {
                    World.nivell = 37;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }

                return;
            }

            if (inBounds(event, 120, 600, 120, 146)) {
                if (comprovacioporta(N2Nivells, 1, 9)) {
                    World.nivell = 38;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled) Assets.click.play(1);
                    return;
                }

                return;
            }

            if (inBounds(event, 240, 600, 120, 146)) {
                if (comprovacioporta(N2Nivells, 2, 9)) {
                    World.nivell = 39;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }

                return;
            }
            if (inBounds(event, 360, 600, 120, 70)) {
                // Column 3 of grid row 9 gives 36 + 3 + 1 = 40, the last level on this page.
                if (comprovacioporta(N2Nivells, 3, 9)) {
                    World.nivell = 40;
                    game.setScreen(new GameScreen(game));

                    if (Settings.soundEnabled)
                        Assets.click.play(1);
                    return;
                }

                return;
            }

            // The back button returns to the first page rather than to the main menu.
            if (inBounds(event, 0, 720, 60, 80)) {
                game.setScreen(new Nivell1(game));
                if (Settings.soundEnabled)
                    Assets.click.play(1);
                return;
            }

            if (inBounds(event, 412, 720, 70, 80)) {
                // The next button opens Nivell3.
                game.setScreen(new Nivell3(game));
                if (Settings.soundEnabled)
                    Assets.click.play(1);
                return;
            }


        }
    }
    /*Aquest mètode gestiona els nivells marcats en la classe QuadriculaNivells*/
    private boolean comprovacioporta (QuadriculaNivells quadriculanivells, int columna, int fila) {
        // These calls read grid rows up to 9, so fields must hold at least 10 rows in each of its
        // 4 columns.
        return quadriculanivells.fields[columna][fila];
    }

    private boolean inBounds(Input.TouchEvent event, int x, int y, int width,int height){
        // The test is strict and also drops the last pixel: for y 150 and height 146, event.y must
        // be 151 to 294.
        return event.x > x && event.x < x+width - 1 &&event.y > y && event.y <y+height - 1;
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        QuadriculaNivells N2Nivells = new QuadriculaNivells();
        int contportaoberta;

        // The background is drawn first so that the doors and labels appear above it.
        g.drawPixmap(Assets.background, 0, 0,0,0,480, 800);
        // The door grid is repeated once for each count up to the grid's nivellporta, and none is
        // drawn when that value is zero or less.
        for (contportaoberta = 0; contportaoberta < N2Nivells.nivellporta; contportaoberta++){

            for (int columna = 0; columna < 4; columna++) {
                // Only grid rows 5 to 9 belong to this page.
                for (int fila = 5; fila < 10; fila++) {
                    if (N2Nivells.fields[columna][fila]) {
                        int x= columna * 120;
                        // Subtracting 750 moves grid row 5 to y 0 and row 9 to y 600, the same
                        // positions as rows 0 to 4 on the first page.
                        int y= fila * 150-750;
                        g.drawPixmap(Assets.portaacces, x, y);
                    }
                    if (!N2Nivells.fields[columna][fila]) {
                        int falsax = columna*120;
                        // The same position formula is used for locked cells, so exactly one image
                        // covers each cell.
                        int falsay = fila*150-750;
                        g.drawPixmap(Assets.portaaccestancada, falsax, falsay);
                    }
                }
            }
        }

        int contnumerointerior = 20;        //S'inicia el contador intern en el número 20
        for (int fila = 0; fila < 5; fila++) {
            for (int columna = 0; columna < 4; columna++) {
                int x = columna*120;
                int y = fila*150;

                // The counter is incremented before each label is drawn, so the first cell shows
                // 21 and the last shows 40, matching the level numbers set in update.
                contnumerointerior++;
                marcadorNivell2 = "" + contnumerointerior;
                // Labels sit 40 right and 100 down in the cell; for example, 40 is drawn at (400,
                // 700).
                drawText2(g, marcadorNivell2, x+40,y+100);
            }
        }
        // Back button graphic from (70, 64) of the buttons sheet, 71 by 67.
        g.drawPixmap(Assets.buttons, 0, 740,70,64,71,67);
        // Next button graphic from (0, 64), drawn at x 412 where the next tap area starts.
        g.drawPixmap(Assets.buttons, 412, 740,0,64,71,67);
        // The levels image sits 157 left of the centre and 40 above the bottom.
        g.drawPixmap(Assets.levels, g.getWidth() / 2 - 157,
                g.getHeight() - 40);
    }

    @Override
    public void pause() {
        // Settings are saved through the game's file IO when the screen pauses.
        Settings.save(game.getFileIO());
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
    /**
     * Draws digits from the numbers strip, each glyph 20 wide and 32 tall, advancing x by the
     * glyph's width. Example: "21" takes srcX 40, then srcX 20 at x + 20.
     */
    public void drawText2(Graphics g, String line, int x, int y) {
        int len = line.length();
        for (int i = 0; i < len; i++) {
            char character = line.charAt(i);

            if (character == ' ') {
                // A space leaves a gap one digit wide without drawing anything.
                x += 20;
                continue;
            }
            int srcX = 0;
            int srcWidth = 0;
            if (character == '.') {
                // The dot sits after the ten digits at srcX 200 and is 10 wide.
                srcX = 200;
                srcWidth = 10;
            } else {
                // Digit d comes from srcX d * 20.
                srcX = (character - '0') * 20;
                srcWidth = 20;
            }
            g.drawPixmap(Assets.numbers, x, y, srcX, 0, srcWidth, 32);
            x += srcWidth;
        }
    }
}
