/*
 * Picks the round's next step once the count-up Animator ends. Each branch starts a view Animation
 * whose own listener carries on from there, so the round moves through a chain of animation
 * callbacks.
 */
package com.brimetro.higherlowerita;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * When the count-up ends, the round goes on: after a right guess the center image fades away, after a
 * wrong one the score slides out and the round ends.
 */
final class SlideAnimatorListener extends AnimatorListenerAdapter {

    @Override
    public void onAnimationEnd(Animator animation) {
        // endRound set this flag during the guess's tap, well before the count-up ends.
        if (MainActivity1.roundLost) {
            Animation slideOut = AnimationUtils.loadAnimation(MainActivity1.appContext, R.anim.slideoutup);
            slideOut.setAnimationListener(new ScoreSlideOutListener());
            MainActivity1.scoreText.startAnimation(slideOut);
        } else {
            Animation fadeOut = AnimationUtils.loadAnimation(MainActivity1.appContext, R.anim.fadeout);
            fadeOut.setAnimationListener(new HideButtonAnimListener());
            MainActivity1.centerImage.startAnimation(fadeOut);
        }
    }
}
