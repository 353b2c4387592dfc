package com.alvarel.androidgames.avionets;

import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.almogaversgames.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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

    /** The game's static state as a new process has it, before the settings file is read. */
    static void newProcess() {
        Settings.soundEnabled = true;
        Settings.level = 1;
        Settings.highscores = new int[] {0, 0, 0, 0, 0};
        World.nivell = 0;
        World.vides = 0;
        World.tick = World.TICK_INITIAL;
        World.visualnivell = false;
    }

    /** Leaves the activity as Android does when the app is closed, which ends the render loop. */
    void stop() {
        controller.pause().stop().destroy();
    }

    /** Waits until the render loop shows a screen of this type. */
    <T extends Screen> T waitFor(Class<T> type) {
        until(() -> type.isInstance(game.getCurrentScreen()));
        return type.cast(game.getCurrentScreen());
    }

    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("waited 10 s in vain");
            sleep(5);
        }
    }

    /** Gives the render loop time to take and handle what was sent. */
    static void settle() {
        sleep(300);
    }

    /** From the main menu, opens the first level page, starts the door at x, y and leaves Ready. */
    GameScreen startGame(int doorX, int doorY) {
        waitFor(MainMenuScreen.class);
        tap(240, 450);
        waitFor(Nivell1.class);
        tap(doorX, doorY);
        GameScreen screen = waitFor(GameScreen.class);
        tap(240, 400);
        until(() -> screen.state == GameScreen.GameState.Running);
        return screen;
    }

    /** Pauses with the pause button, lets arrange set up the stopped world, then resumes. */
    void whilePaused(GameScreen screen, Consumer<World> arrange) {
        tap(440, 770);
        until(() -> screen.state == GameScreen.GameState.Paused);
        arrange.accept(screen.world);
        tap(160, 120);
        until(() -> screen.state != GameScreen.GameState.Paused);
    }

    /** Puts a plane of this type the given number of cells ahead of the player, who flies down. */
    static void putAhead(World world, int plane, int cells, int type) {
        SnakePart head = world.snake.parts.get(0);
        world.snake.direction = Snake.DOWN;
        world.diferentsavions[plane].x = head.x;
        world.diferentsavions[plane].y = (head.y + cells) % World.WORLD_HEIGHT;
        world.diferentsavions[plane].type = type;
    }

    /** Moves the enemy to the cell farthest from the player. */
    static void enemyAway(World world) {
        SnakePart head = world.snake.parts.get(0);
        world.enemic.cosavio.x = (head.x + 7) % World.WORLD_WIDTH;
        world.enemic.cosavio.y = (head.y + 11) % World.WORLD_HEIGHT;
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
