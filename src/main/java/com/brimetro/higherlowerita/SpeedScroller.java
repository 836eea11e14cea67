/*
 * Smooth scroller that takes its scroll direction from the layout manager it was given and moves
 * at a fixed speed per pixel tied to screen density.
 */
package com.brimetro.higherlowerita;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

class SpeedScroller extends LinearSmoothScroller {

    final SmoothLinearLayoutManager layoutManager;

    SpeedScroller(SmoothLinearLayoutManager smoothLinearLayoutManager, Context context) {
        super(context);
        layoutManager = smoothLinearLayoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
    {
        // Milliseconds per pixel is 150 divided by densityDpi. At 480 dpi that is about 0.31 ms,
        // so a 1000-pixel scroll takes about 313 ms.
        return (150f / displayMetrics.densityDpi);
    }
}
