package com.almogaversgames.framework;

/**
 * Draws on the game's frame buffer, in frame buffer pixels.
 */
public interface Graphics {
    /** Loads an image from the assets. */
    Pixmap newPixmap(String fileName);

    void drawLine(int x, int y, int x2, int y2, int color);

    /** Draws the part of the pixmap that starts at srcX, srcY, unscaled, with its corner at x, y. */
    void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

    void drawPixmap(Pixmap pixmap, int x, int y);

    int getWidth();

    int getHeight();
}
