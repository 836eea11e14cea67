/*
 * Listens to the fade of the guess buttons. 250 ms after the fade starts, the count-up of the
 * stored number begins, and when the fade ends the card header slides down.
 */
package com.brimetro.higherlowerita;

import android.os.Handler;
import android.view.animation.Animation;

final class FadeOutThenSlideListener implements Animation.AnimationListener {

    /**
     * The number that is revealed, passed on to ResultsAdapter.animateCount.
     */
    final int count;

    FadeOutThenSlideListener(int count) {
        this.count = count;
    }

    @Override
    public void onAnimationStart(Animation animation) {

        new Handler().postDelayed(new DelayedCountRunnable(this), 250);

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        ResultsAdapter.slideHeaderDown();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
