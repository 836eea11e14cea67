/*
 * Deferred step that re-enables the start button and clicks it in code, reaching the activity
 * through the two listeners that posted it.
 */
package com.brimetro.higherlowerita;

class EnableAndClickRunnable implements Runnable {

    final LoadingAnimListener parent;

    EnableAndClickRunnable(LoadingAnimListener parent) { this.parent = parent; }

    @Override
    public void run()
    {
        parent.parent.activity.startButton.setEnabled(true);
        parent.parent.activity.startButton.performClick();
    }
}
