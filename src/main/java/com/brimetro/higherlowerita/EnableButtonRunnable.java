/*
 * Deferred step that enables the start button, labels it Gioca and raises it above its sibling
 * views so it can be tapped.
 */
package com.brimetro.higherlowerita;

class EnableButtonRunnable implements Runnable {

    final MainActivity1 activity;

    EnableButtonRunnable(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.startButton.setEnabled(true);
        activity.startButton.setText("Gioca");
        activity.startButton.bringToFront();

    }
}
