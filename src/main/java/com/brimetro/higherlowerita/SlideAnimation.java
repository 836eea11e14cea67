package com.brimetro.higherlowerita;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class SlideAnimation extends Animation {

    final float distance;
    /**
     * The card whose header this slides: the one bound when slideHeaderDown starts it, even if the
     * list binds the next card while it runs.
     */
    final CardViewHolder holder = ResultsAdapter.boundHolder;

    SlideAnimation(float distance) {
        this.distance = distance;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.repositionLayout.getLayoutParams();
        // The margin grows linearly from 0 to distance; halfway through, with 270 px, it is 135
        // px.
        params.topMargin = (int)(distance*interpolatedTime);
        holder.repositionLayout.setLayoutParams(params);

    }
}
