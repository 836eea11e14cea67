/*
 * When its animation ends, writes score minus 2 into the result text, slides the quiz layout up
 * and out, shows the result layout, and hands the slide's end to SlideOutEndListener.
 */
package com.brimetro.higherlowerita;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

final class ScoreSlideOutListener implements Animation.AnimationListener
{
    @Override
    public void onAnimationStart(Animation animation)
    {

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Shows score minus 2, so a score of 7 displays 5, the same offset ScoreUpdateAnimListener
        // uses.
        MainActivity1.resultText.setText(""+(MainActivity1.score-2));
        Animation slideOutAnim = AnimationUtils.loadAnimation(MainActivity1.appContext, R.anim.slideoutup);
        MainActivity1.quizLayout.startAnimation(slideOutAnim);
        MainActivity1.persoLayout.setVisibility(View.VISIBLE);

        slideOutAnim.setAnimationListener(new SlideOutEndListener(this));

    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}
