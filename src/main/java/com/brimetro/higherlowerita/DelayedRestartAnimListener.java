/*
 * When its animation ends, hides the control image, starts the list's smooth scroll, and 650 ms
 * later shows the center image through DelayedUpdateRunnable.
 */
package com.brimetro.higherlowerita;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

final class DelayedRestartAnimListener implements Animation.AnimationListener {

    DelayedRestartAnimListener() {}

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        MainActivity1.controlImage.setVisibility(View.INVISIBLE);
        ResultsAdapter.playIntroTransition();
        new Handler().postDelayed(new DelayedUpdateRunnable(this), 650);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
