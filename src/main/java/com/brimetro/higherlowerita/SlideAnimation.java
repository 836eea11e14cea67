package com.brimetro.higherlowerita;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class SlideAnimation extends Animation {

    final float distance;

    SlideAnimation(float distance) {
        this.distance = distance;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // Reads boundHolder on every frame, not the view the animation runs on.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ResultsAdapter.boundHolder.repositionLayout.getLayoutParams();
        // The margin grows linearly from 0 to distance; halfway through, with 270 px, it is 135
        // px.
        params.topMargin = (int)(distance*interpolatedTime);
        ResultsAdapter.boundHolder.repositionLayout.setLayoutParams(params);

    }
};
