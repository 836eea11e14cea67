package com.brimetro.higherlowerita;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.co;
import android.support.v7.widget.el;

public class SmoothLinearLayoutManager extends LinearLayoutManager {
    private Context mContext;
    /**
     * -1 means unset; any value of zero or below makes the override fall back to 600.
     */
    private int mSpeed = -1;
    /**
     * Shared by every instance. While false, d() returns false whatever the superclass would
     * answer.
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
    protected int a(el sted) {
        if(mSpeed > 0)
            return mSpeed;

        return 600;
    }

    @Override
    public void a(RecyclerView recyclerView, el state, int position) {
        co smoothScroller = new SpeedScroller(this, recyclerView.getContext());
        smoothScroller.d(position);
        a(smoothScroller);
    }


    @Override
    public boolean d() {
        return canScroll && super.d();
    }

}
