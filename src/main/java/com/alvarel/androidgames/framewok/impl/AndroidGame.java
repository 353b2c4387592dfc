/*
 * Builds the game's parts on creation and ties the screen's life to the activity's. onResume
 * resumes the screen before the render thread starts, and onPause stops and joins that thread
 * before pausing the screen, so no update runs alongside pause or dispose. The subclass supplies
 * the first screen.
 */
package com.alvarel.androidgames.framewok.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.almogaversgames.framework.Audio;
import com.almogaversgames.framework.FileIO;
import com.almogaversgames.framework.Game;
import com.almogaversgames.framework.Graphics;
import com.almogaversgames.framework.Input;
import com.almogaversgames.framework.Screen;

/**
 * The Activity behind the game. The screens draw on a 480 x 800 frame buffer, which the render
 * view scales to the display; touches are scaled back to frame buffer pixels.
 */
public abstract class AndroidGame extends Activity implements Game {
    static final int FRAME_BUFFER_WIDTH = 480;
    static final int FRAME_BUFFER_HEIGHT = 800;

    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    volatile Screen screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bitmap frameBuffer = Bitmap.createBitmap(FRAME_BUFFER_WIDTH, FRAME_BUFFER_HEIGHT, Bitmap.Config.RGB_565);
        DisplayMetrics display = getResources().getDisplayMetrics();
        // Factor from display pixels to frame buffer pixels: on a 1080-wide display 480 / 1080 ≈
        // 0.444, so a touch at x 540 becomes 240.
        float scaleX = (float) FRAME_BUFFER_WIDTH / display.widthPixels;
        float scaleY = (float) FRAME_BUFFER_HEIGHT / display.heightPixels;

        // The view comes first because AndroidInput attaches its listeners to it, and it shares
        // frameBuffer with AndroidGraphics.
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        input = new AndroidInput(this, renderView, scaleX, scaleY);
        screen = getStartScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        renderView.pause();
        screen.pause();
        // Dispose only when the activity is really closing, not on a mere pause.
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    /**
     * Pauses and disposes the screen shown, then resumes the new one and updates it once with 0.
     */
    @Override
    public void setScreen(Screen screen) {
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        // When called from a screen's update this runs on the render thread, and the loop's next
        // present call then goes to the new screen.
        screen.update(0);
        this.screen = screen;
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }
}
