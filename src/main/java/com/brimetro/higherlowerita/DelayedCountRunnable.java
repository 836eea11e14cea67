/*
 * Deferred task that starts the count-up of the revealed number, using the count held by the
 * listener that posted it.
 */
package com.brimetro.higherlowerita;

class DelayedCountRunnable implements Runnable {

    final FadeOutThenSlideListener parent;

    DelayedCountRunnable(FadeOutThenSlideListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {

        ResultsAdapter.animateCount(parent.count);

    }
}
