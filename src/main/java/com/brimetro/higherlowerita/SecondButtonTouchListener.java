/*
 * Turns each touch gesture on a card's minus button into one click of the activity's lower button,
 * and plays the click animation on the minus button.
 */
package com.brimetro.higherlowerita;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SecondButtonTouchListener implements View.OnTouchListener {

    final CardViewHolder holder;
    final ResultsAdapter resultsAdapter;

    SecondButtonTouchListener(CardViewHolder holder, ResultsAdapter resultsAdapter) {
        this.holder = holder;
        this.resultsAdapter = resultsAdapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // One guess a touch: the down starts it, the rest of the gesture must not repeat it.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            MainActivity1.lowerButton.performClick();
        }

        // The animation is set on every event of the gesture, not only the down; returning false
        // leaves the event to the button's own handling.
        Animation animation = AnimationUtils.loadAnimation(holder.minusButton.getContext(), R.anim.click);
        holder.minusButton.setAnimation(animation);
        return false;
    }
}
