/*
 * The size in pixels of an image loaded through Graphics.newPixmap.
 */
package com.almogaversgames.framework;

public interface Pixmap {
    int getWidth();

    int getHeight();
}
