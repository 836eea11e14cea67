/*
 * Judges a higher guess from the last two counts, then either adds the next card or marks the
 * round lost.
 */
package com.brimetro.higherlowerita;

import android.view.View;

/**
 * The higher guess, mirror of GuessClickListener: the round goes on when the newer count is at least
 * the older one.
 */
class HigherGuessClickListener implements View.OnClickListener
{
    final MainActivity1 activity;
    HigherGuessClickListener(MainActivity1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Counts are stored as strings and the newest card is last, so at least two cards must be
        // shown.
        int currentNumber = Integer.parseInt((String) MainActivity1.shownVolumes.get(MainActivity1.shownVolumes.size() - 1));
        int previousNumber = Integer.parseInt((String) MainActivity1.shownVolumes.get(MainActivity1.shownVolumes.size() - 2));

        ResultsAdapter.fadeOutButtons(currentNumber);
        MainActivity1.wallButton.setVisibility(View.VISIBLE);
        MainActivity1.wallButton.setClickable(true);
        // With >= a tie is right: 500 after 500 goes on.
        if (currentNumber >= previousNumber) {
            MainActivity1.pickRandomCard();
        } else {
            activity.endRound();
        }
    }
}
