/*
 * Shows the open-source licences page in a dialog when a view is clicked. Each click inflates a
 * fresh WebView from about_layout, loads an HTML asset into it and wraps it in an AlertDialog
 * titled Info, whose single OK button only closes it.
 */
package com.brimetro.higherlowerita;

import android.app.AlertDialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

class AboutDialogClickListener implements View.OnClickListener
{
    final MainActivity1 activity;

    AboutDialogClickListener(MainActivity1 activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View v)
    {
        WebView wv = (WebView) LayoutInflater.from(activity).inflate(R.layout.about_layout, null);

        // Initialize the WebView if necessary
        wv.getSettings().setUseWideViewPort(true);
        wv.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Load the licenses from an HTML file stored in the assets folder
        wv.loadUrl("file:///android_asset/open_source_licenses.html");

        // Only the dialog theme depends on the platform level: above KitKat an AppCompat light
        // alert theme, otherwise the platform translucent no-title theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setTitle("Info").setView(wv).setPositiveButton(android.R.string.ok, null).show();
        }
        else {
            new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar)
                    .setTitle("Info").setView(wv).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
