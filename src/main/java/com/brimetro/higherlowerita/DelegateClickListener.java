/*
 * Click listener that forwards every click to the activity's takeScreenshot, whichever view was
 * clicked.
 */
package com.brimetro.higherlowerita;

import android.view.View;

class DelegateClickListener implements View.OnClickListener {

    final MainActivity1 activity;

    DelegateClickListener(MainActivity1 activity) {
        this.activity = activity;

    }
    @Override
    public void onClick(View v)
    {
            activity.takeScreenshot();
    }
}
