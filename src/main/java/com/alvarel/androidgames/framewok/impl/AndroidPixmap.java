/*
 * Wraps a decoded Bitmap; AndroidGraphics reads the package-visible bitmap field directly to draw
 * it.
 */
package com.alvarel.androidgames.framewok.impl;

import android.graphics.Bitmap;

import com.almogaversgames.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
    final Bitmap bitmap;

    public AndroidPixmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }
}
