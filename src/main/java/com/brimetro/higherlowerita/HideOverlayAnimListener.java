/*
 * Completes the home-screen fade-out by making the home layout invisible once the fade ends, so it
 * no longer covers the game or takes touches.
 */
package com.brimetro.higherlowerita;

import android.view.View;
import android.view.animation.Animation;

class HideOverlayAnimListener  implements Animation.AnimationListener {

    final FadeOutClickListener parent;

    HideOverlayAnimListener(FadeOutClickListener parent) {
        this.parent=parent;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Without this the layout would snap back to full opacity, because the alpha animation
        // does not keep its end state.
        MainActivity1.homeLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
}
