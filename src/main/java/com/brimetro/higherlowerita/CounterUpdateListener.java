/*
 * Shows each frame of an animated count as formatted text on one card.
 */
package com.brimetro.higherlowerita;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Writes each value of the count-up, formatted, into the number of the card bound when it starts: the
 * list may bind the next card while it counts.
 */
final class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final DecimalFormat format;
    /**
     * Read once when the listener is built, so later changes to ResultsAdapter.boundHolder don't
     * move the count to another card.
     */
    final TextView numberText = ResultsAdapter.boundHolder.numberText;

    CounterUpdateListener(DecimalFormat format) {
        this.format = format;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        numberText.setText(format.format(animation.getAnimatedValue()));
    }
}
