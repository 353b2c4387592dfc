package com.almogaversgames.framework;

import java.util.List;

/**
 * Touches, keys and tilt. Each get*Events call returns the events that came since the last call.
 */
public interface Input {
    class KeyEvent {
        public static final int KEY_DOWN = 0;
        public static final int KEY_UP = 1;

        public int type;
        public int keyCode;
    }

    /** A touch, in frame buffer pixels. */
    class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        public int x, y;
    }

    List<KeyEvent> getKeyEvents();

    List<TouchEvent> getTouchEvents();

    float getAccelX();

    float getAccelY();
}
