/*
 * Judges a guess by comparing the two newest values in shownVolumes. Both branches fade out the
 * card buttons and show the wall button. A current number not above the previous one draws another
 * card; a higher one ends the round.
 */
package com.brimetro.higherlowerita;

import android.view.View;

class GuessClickListener implements View.OnClickListener
{
    final MainActivity1 activity;
    GuessClickListener(MainActivity1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Needs at least two entries, each a string that parses as an int. For example, 900 after
        // 1200 (or equal values) draws a card, while 1200 after 900 ends the round.
        int currentNumber = Integer.parseInt((String) MainActivity1.shownVolumes.get(MainActivity1.shownVolumes.size() - 1));
        int previousNumber = Integer.parseInt((String) MainActivity1.shownVolumes.get(MainActivity1.shownVolumes.size() - 2));

        if (currentNumber <= previousNumber)
        {
            ResultsAdapter.fadeOutButtons(currentNumber);
            MainActivity1.wallButton.setVisibility(View.VISIBLE);
            MainActivity1.wallButton.setClickable(true);
            MainActivity1.pickRandomCard();
        }
        else
        {
            ResultsAdapter.fadeOutButtons(currentNumber);
            MainActivity1.wallButton.setVisibility(View.VISIBLE);
            MainActivity1.wallButton.setClickable(true);
            activity.endRound();
        }
    }
}
