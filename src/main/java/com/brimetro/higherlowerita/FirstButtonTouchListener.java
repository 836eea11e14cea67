/*
 * Turns each touch gesture on a card's plus button into one click of the activity's higher button,
 * and plays the click animation on the plus button.
 */
package com.brimetro.higherlowerita;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class FirstButtonTouchListener implements View.OnTouchListener {

    final CardViewHolder holder;
    final ResultsAdapter resultsAdapter;

    FirstButtonTouchListener(CardViewHolder holder, ResultsAdapter resultsAdapter) {
        this.holder = holder;
        this.resultsAdapter = resultsAdapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // One guess a touch: the down starts it, the rest of the gesture must not repeat it.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            MainActivity1.higherButton.performClick();
        }

        // The animation is set on every event of the gesture, not only the down; returning false
        // leaves the event to the button's own handling.
        Animation animation = AnimationUtils.loadAnimation(holder.plusButton.getContext(), R.anim.click);
        holder.plusButton.setAnimation(animation);
        return false;
    }
}
