/*
 * Dialog button listener that ends the whole process with System.exit(0) for any button pressed;
 * the dialog and activity are not read.
 */
package com.brimetro.higherlowerita;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {

    final MainActivity1 activity;

    ExitDialogClickListener(MainActivity1 activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    System.exit(0);
    }
}
