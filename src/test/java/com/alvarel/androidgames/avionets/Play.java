package com.alvarel.androidgames.avionets;

import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.almogaversgames.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android does, touches its view in view pixels and waits for its render loop.
 */
class Play {
    final ActivityController<AvionetsCombatPlus> controller;
    final AvionetsCombatPlus game;

    Play() {
        controller = Robolectric.buildActivity(AvionetsCombatPlus.class).setup();
        game = controller.get();
    }

    /** Waits until the render loop shows a screen of this type. */
    <T extends Screen> T waitFor(Class<T> type) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Screen screen = game.getCurrentScreen();
            if (type.isInstance(screen))
                return type.cast(screen);
            sleep(5);
        }
        throw new AssertionError("no " + type.getSimpleName() + ", still " + game.getCurrentScreen());
    }

    /** A touch down and up at a point of the 480 x 800 frame buffer, given to the view in its own pixels. */
    void tap(int x, int y) {
        DisplayMetrics display = game.getResources().getDisplayMetrics();
        float viewX = (x + 0.5f) * display.widthPixels / 480;
        float viewY = (y + 0.5f) * display.heightPixels / 800;
        touch(MotionEvent.ACTION_DOWN, viewX, viewY);
        touch(MotionEvent.ACTION_UP, viewX, viewY);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    View view() {
        return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
