/*
 * Touch listener that reports every event as consumed, so the view's own touch handling never
 * runs.
 */
package com.brimetro.higherlowerita;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {

    ConsumeTouchListener() {}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true; // the listener has consumed the event
    }
}
