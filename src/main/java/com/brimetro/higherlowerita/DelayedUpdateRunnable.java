/*
 * Deferred step that shows the center image once its delay has passed; the parent reference is
 * kept but never read.
 */
package com.brimetro.higherlowerita;

class DelayedUpdateRunnable implements Runnable {

    final DelayedRestartAnimListener parent;

    DelayedUpdateRunnable(DelayedRestartAnimListener parent) {
        this.parent = parent;
    }

    @Override
    public void run()
    {
        MainActivity1.showCenterImage();

    }
}
