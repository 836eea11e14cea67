/*
 * Ends the whole process when the back key is released while the dialog it is set on has focus.
 */
package com.brimetro.higherlowerita;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

    final MainActivity1 activity;

    BackKeyListener(MainActivity1 activity)
    {
        this.activity = activity;
    }
    @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Matching only ACTION_UP lets the press itself pass; every other key returns false and
        // keeps the dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            System.exit(0);

        }
        return false;
    }

}
