package com.almogaversgames.framework;

/**
 * The game as the screens see it: its input, files, graphics and audio, and the screen shown.
 */
public interface Game {
    Input getInput();

    FileIO getFileIO();

    Graphics getGraphics();

    Audio getAudio();

    void setScreen(Screen screen);

    Screen getCurrentScreen();

    Screen getStartScreen();
}
