/*
 * Leaves the result screen. It slides the image panel up, fades the result layout out over 750 ms,
 * and hands the fade's end to LoadingAnimListener, which resets the game.
 */
package com.brimetro.higherlowerita;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideOutClickListener implements View.OnClickListener
{
    final MainActivity1 activity;

    SlideOutClickListener(MainActivity1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Animation slideUpAnim = AnimationUtils.loadAnimation(MainActivity1.appContext, R.anim.persolayoutimgslideup);
        MainActivity1.persoImageLayout.startAnimation(slideUpAnim);
        // Hidden right away so it stays out of view after the slide; a parent still draws a child
        // while an animation runs on it.
        MainActivity1.persoImageLayout.setVisibility(View.INVISIBLE);

        Animation anim = new AlphaAnimation(1f, 0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(750);

        MainActivity1.persoLayout.startAnimation(anim);
        anim.setAnimationListener(new LoadingAnimListener(this));

    }
}
