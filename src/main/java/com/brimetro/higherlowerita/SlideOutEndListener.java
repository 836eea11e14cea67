/*
 * Finishes the quiz slide-out: when the slide ends, the quiz layout is made invisible so it does
 * not snap back into view, and the result cards are shown.
 */
package com.brimetro.higherlowerita;

import android.view.View;
import android.view.animation.Animation;

class SlideOutEndListener implements Animation.AnimationListener {

    final ScoreSlideOutListener parent;

    SlideOutEndListener(ScoreSlideOutListener parent) {
        this.parent=parent;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        MainActivity1.quizLayout.setVisibility(View.INVISIBLE);
        MainActivity1.showResultCards();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}
