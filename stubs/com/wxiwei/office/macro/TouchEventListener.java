// Stands in for com.wxiwei.office.macro.TouchEventListener of the office-document viewer library
// (not served): touch events on the document view, passed on to the app. Only the members the app uses.
package com.wxiwei.office.macro;

import android.view.MotionEvent;
import android.view.View;

public interface TouchEventListener {
    byte EVENT_DOWN = 1;
    byte EVENT_SCROLL = 2;
    byte EVENT_SINGLE_TAP = 3;
    byte EVENT_DOUBLE_TAP = 4;
    byte EVENT_FLING = 5;

    /**
     * One touch event on the document view; eventType is one of the EVENT_ constants.
     * Returns whether the listener consumed the event.
     */
    boolean onEventMethod(View view, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, byte eventType);
}
