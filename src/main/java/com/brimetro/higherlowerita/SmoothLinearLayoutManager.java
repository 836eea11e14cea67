/*
 * Linear layout manager with three changes. It gives 600 px of extra layout space unless a
 * positive speed is set, runs smooth scrolls through SpeedScroller, and lets the static canScroll
 * flag switch vertical scrolling off for every instance at once.
 */
package com.brimetro.higherlowerita;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSmoothScroller;

public class SmoothLinearLayoutManager extends LinearLayoutManager {
    private Context mContext;
    /**
     * Any value of 0 or below, including the default -1, means the 600 px fallback.
     */
    private int mSpeed = -1;
    /**
     * Shared by every instance. While false, canScrollVertically() returns false whatever the
     * superclass would answer.
     */
    static boolean canScroll=true;

    public SmoothLinearLayoutManager(Context context) {
        super(context);
        mContext = context;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        if(mSpeed > 0)
            return mSpeed;

        return 600;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Makes a new scroller on each call; the state argument is never read, so callers may pass
        // null.
        LinearSmoothScroller smoothScroller = new SpeedScroller(this, recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }

}
