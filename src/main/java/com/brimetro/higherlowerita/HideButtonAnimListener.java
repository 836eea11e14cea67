/*
 * When its animation ends, hides the center image and starts the score animation through
 * MainActivity1.animateScore; the start and repeat callbacks do nothing.
 */
package com.brimetro.higherlowerita;

import android.view.View;
import android.view.animation.Animation;

final class HideButtonAnimListener implements Animation.AnimationListener {

    HideButtonAnimListener() {}

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        MainActivity1.centerImage.setVisibility(View.INVISIBLE);
        MainActivity1.animateScore();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
