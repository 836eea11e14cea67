/*
 * Sets the score label to score minus 2 as the score animation begins; when it ends, slides the
 * controls back in and has the list rebind every card.
 */
package com.brimetro.higherlowerita;

import android.view.animation.Animation;

final class ScoreUpdateAnimListener implements Animation.AnimationListener {

    ScoreUpdateAnimListener() {}

    @Override
    public void onAnimationStart(Animation animation) {
        MainActivity1.scoreText.setText("Punteggio: " + (MainActivity1.score-2));
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        MainActivity1.slideInControls();
        // Rebinding lets bindHolder set up the card that is now newest.
        MainActivity1.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
