/*
 * Runs when the result layout's fade ends. It resets the game, brings back the home and quiz
 * layouts, labels the start button Caricamento and loads quiz data. A delayed task then enables
 * and clicks the button.
 */
package com.brimetro.higherlowerita;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import java.io.IOException;
import java.util.Random;

class LoadingAnimListener implements Animation.AnimationListener {

    final SlideOutClickListener parent;

    LoadingAnimListener(SlideOutClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        MainActivity1 activity = parent.activity;

        activity.resetGame();
        MainActivity1.homeLayout.setVisibility(View.VISIBLE);
        MainActivity1.persoLayout.setVisibility(View.INVISIBLE);
        MainActivity1.quizLayout.setVisibility(View.VISIBLE);

        activity.startButton.setText("Caricamento");
        MainActivity1.persoImage.setVisibility(View.INVISIBLE);

        // nextInt(3) returns 0 to 2, so the delay is 2000, 3000 or 4000 ms.
        int randomNum = new Random().nextInt(3) + 2;
        new Handler().postDelayed(new EnableAndClickRunnable(this), randomNum * 1000);

        // An IOException is only printed; the delayed click is already posted and still runs.
        try {
            activity.loadQuizData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}
