// A plain stand-in for the ad service's full-screen ad, which is not rebuilt here: it holds only the
// members that the game calls, loads nothing and shows nothing but a line in the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * Only logs a line here, while the real InterstitialAd.show displays the loaded full-screen
     * ad.
     */
    public void show() {
        Log.i("InterstitialAd", "stand-in: no ad is shown");
    }
}
