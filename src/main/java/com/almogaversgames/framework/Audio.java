package com.almogaversgames.framework;

public interface Audio {
    /** Loads a sound from the assets. */
    Sound newSound(String fileName);
}
