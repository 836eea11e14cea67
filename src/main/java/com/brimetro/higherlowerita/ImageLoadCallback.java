package com.brimetro.higherlowerita;

import com.a.a.ak;
import com.a.a.m;

final class ImageLoadCallback implements m {

    ImageLoadCallback() {}

    @Override
    public void a()
    {
        // Loads the newest shown image URL into the right image, so the list must not be empty.
        ak.a(MainActivity1.appContext).a((String) MainActivity1.shownImageUrls.get( MainActivity1.shownImageUrls.size()-1))
                .a(MainActivity1.rightImage, new ImageShownCallback(this));
    }

    @Override
    public void b() {

    }
}
