/*
 * Once the right image is shown, slides the image panel down into view and, on about half of the
 * calls, shows the interstitial ad; errors are ignored.
 */
package com.brimetro.higherlowerita;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.squareup.picasso.Callback;

import java.util.Random;

class ImageShownCallback implements Callback {

    final ImageLoadCallback parent;

    ImageShownCallback(ImageLoadCallback parent) {
        this.parent=parent;
    }

    @Override
    public void onSuccess()
    {
        Animation slideDownAnim = AnimationUtils.loadAnimation(MainActivity1.appContext, R.anim.persolayoutimgslidedown);
        MainActivity1.persoImageLayout.startAnimation(slideDownAnim);
        MainActivity1.persoImageLayout.setVisibility(View.VISIBLE);
        // nextInt(2) returns 0 or 1, so randomNum is 1 or 2 with equal chance, and the ad shows
        // only on 2.
        int randomNum = new Random().nextInt(2) + 1;
        if (randomNum == 2) {
            MainActivity1.interstitialAd.show();
        }

    }

    @Override
    public void onError() {

    }
}
