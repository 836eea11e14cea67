/*
 * After the first image load succeeds, loads the newest URL in shownImageUrls into the right image
 * view and hands that load's result to ImageShownCallback; errors are ignored.
 */
package com.brimetro.higherlowerita;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

final class ImageLoadCallback implements Callback {

    ImageLoadCallback() {}

    @Override
    public void onSuccess()
    {
        Picasso.with(MainActivity1.appContext).load((String) MainActivity1.shownImageUrls.get( MainActivity1.shownImageUrls.size()-1))
                .into(MainActivity1.rightImage, new ImageShownCallback(this));
    }

    @Override
    public void onError() {

    }
}
