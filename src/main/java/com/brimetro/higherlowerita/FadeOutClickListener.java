/*
 * Starts play from the home screen: disables the start button, fades the home layout out over one
 * second, and hands the end of the fade to HideOverlayAnimListener.
 */
package com.brimetro.higherlowerita;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FadeOutClickListener implements View.OnClickListener
{
    final MainActivity1 activity;

    FadeOutClickListener(MainActivity1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        // Disabled first, so a second tap during the fade cannot start another one.
        activity.startButton.setEnabled(false);

        Animation anim = new AlphaAnimation(1f, 0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(1000);

        MainActivity1.homeLayout.startAnimation(anim);
        anim.setAnimationListener(new HideOverlayAnimListener(this));

    }
}
