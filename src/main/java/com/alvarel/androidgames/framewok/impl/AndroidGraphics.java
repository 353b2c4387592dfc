/*
 * Draws into the shared frame buffer through a Canvas wrapped around it, and decodes asset images
 * into AndroidPixmaps; the render view later scales that buffer to the display.
 */
package com.alvarel.androidgames.framewok.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.almogaversgames.framework.Graphics;
import com.almogaversgames.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
    final AssetManager assets;
    final Bitmap frameBuffer;
    final Canvas canvas;
    final Paint paint = new Paint();
    /**
     * Both rectangles are reused by every partial drawPixmap call instead of being made anew.
     */
    final Rect srcRect = new Rect();
    final Rect dstRect = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.frameBuffer = frameBuffer;
        canvas = new Canvas(frameBuffer);
    }

    @Override
    public Pixmap newPixmap(String fileName) {
        try (InputStream in = assets.open(fileName)) {
            return new AndroidPixmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load the image '" + fileName + "'", e);
        }
    }

    @Override
    public void drawLine(int x, int y, int x2, int y2, int color) {
        paint.setColor(color);
        // The one Paint carries the color for each line.
        canvas.drawLine(x, y, x2, y2, paint);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        // Rect takes left, top, right and bottom, with right and bottom exclusive, so srcX 64 with
        // width 64 covers columns 64 to 127.
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        // The destination has the source's size, so the part is drawn unscaled.
        dstRect.set(x, y, x + srcWidth, y + srcHeight);
        // Only an AndroidPixmap works here; any other Pixmap throws ClassCastException.
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y) {
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
    }

    @Override
    public int getWidth() {
        return frameBuffer.getWidth();
    }

    @Override
    public int getHeight() {
        return frameBuffer.getHeight();
    }
}
