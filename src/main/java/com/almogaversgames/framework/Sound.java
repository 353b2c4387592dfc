package com.almogaversgames.framework;

public interface Sound {
    /** Plays the sound once, at a volume from 0 to 1. */
    void play(float volume);
}
