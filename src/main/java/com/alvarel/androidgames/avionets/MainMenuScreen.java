/*
 * Each frame reads the touch releases and maps them to two areas: the sound toggle in the
 * bottom-left corner and the Play area below the logo. Pausing saves the Settings.
 */
package com.alvarel.androidgames.avionets;

import com.almogaversgames.framework.Game;
import com.almogaversgames.framework.Graphics;
import com.almogaversgames.framework.Input;
import com.almogaversgames.framework.Screen;

import java.util.List;

/**
 * The main menu: Play opens the first level page, and the button at the bottom-left turns the
 * sound on and off.
 */
public class MainMenuScreen extends Screen {

    public MainMenuScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are taken and dropped so they don't pile up in AndroidInput's queue.
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // Only releases act; presses and drags are skipped.
            if (event.type != Input.TouchEvent.TOUCH_UP)
                continue;

            // The toggle area takes x from 1 to 62 and y from 737 to 798, as inBounds excludes
            // both edges; the click plays only when the sound ends up on.
            if (inBounds(event, 0, 736, 64, 64)) {
                Settings.soundEnabled = !Settings.soundEnabled;
                if (Settings.soundEnabled)
                    Assets.click.play(1);
            }
            if (inBounds(event, 140, 400, 200, 100)) {
                game.setScreen(new Nivell1(game));
                if (Settings.soundEnabled)
                    Assets.click.play(1);
                // Stops at once: the menu is no longer the current screen, so the rest of this
                // batch of events is dropped.
                return;
            }
        }
    }

    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        return event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1;
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();

        g.drawPixmap(Assets.background, 0, 0);
        g.drawPixmap(Assets.logo, 40, 80);
        g.drawPixmap(Assets.mainMenu, 140, 400);
        // The sound button's two cells sit side by side at the top of the buttons sheet.
        g.drawPixmap(Assets.buttons, 0, 736, Settings.soundEnabled ? 0 : 64, 0, 64, 64);
    }

    @Override
    public void pause() {
        // Also runs when Play leaves this menu, since setScreen pauses the screen it replaces.
        Settings.save(game.getFileIO());
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
