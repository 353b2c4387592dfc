/*
 * Listener callbacks on the UI thread append touches and keys to two lists. The render loop takes
 * them with getTouchEvents and getKeyEvents, and each of these copies and clears its list under
 * the same lock, so every event is handed out once. Accelerometer values arrive through the sensor
 * callback into volatile fields that are read without locking.
 */
package com.alvarel.androidgames.framewok.impl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import com.almogaversgames.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches (scaled to frame buffer pixels) and keys on the UI thread, for the
 * render loop to take, and keeps the accelerometer's last x and y.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener, SensorEventListener {
    final float scaleX;
    final float scaleY;
    final List<TouchEvent> touchEvents = new ArrayList<>();
    final List<KeyEvent> keyEvents = new ArrayList<>();
    volatile float accelX;
    volatile float accelY;

    public AndroidInput(Context context, View view, float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        // Focus is needed for the key listener to receive key events.
        view.requestFocus();

        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer nothing is registered and both tilt values stay 0.
        if (accelerometer != null)
            manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public synchronized boolean onTouch(View view, MotionEvent event) {
        TouchEvent touch = new TouchEvent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touch.type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                touch.type = TouchEvent.TOUCH_DRAGGED;
                break;
            case MotionEvent.ACTION_UP:
                touch.type = TouchEvent.TOUCH_UP;
                break;
            // Other actions, such as a second finger or a cancel, are consumed but produce no
            // event.
            default:
                return true;
        }
        // On a 1080 x 1920 view scaleX is 0.444, so getX 540 gives 240; the cast truncates toward
        // zero.
        touch.x = (int) (event.getX() * scaleX);
        touch.y = (int) (event.getY() * scaleY);
        touchEvents.add(touch);
        return true;
    }

    @Override
    public synchronized boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
        KeyEvent key = new KeyEvent();
        // Any action other than up, repeats included, counts as KEY_DOWN.
        key.type = event.getAction() == android.view.KeyEvent.ACTION_UP ? KeyEvent.KEY_UP : KeyEvent.KEY_DOWN;
        key.keyCode = keyCode;
        keyEvents.add(key);
        // Returning false leaves the key to the view and the activity as well.
        return false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        accelX = event.values[0];
        // Only the x and y axes are kept; z is dropped.
        accelY = event.values[1];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        // The copy lets the caller loop over it while new events keep arriving.
        List<TouchEvent> events = new ArrayList<>(touchEvents);
        touchEvents.clear();
        return events;
    }

    @Override
    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = new ArrayList<>(keyEvents);
        keyEvents.clear();
        return events;
    }

    @Override
    public float getAccelX() {
        return accelX;
    }

    @Override
    public float getAccelY() {
        return accelY;
    }
}
