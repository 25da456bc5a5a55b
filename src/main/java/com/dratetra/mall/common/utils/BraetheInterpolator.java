package com.dratetra.mall.common.utils;

import android.view.animation.Interpolator;

// Rises and falls once per cycle, so a restarting animation does not jump.
public class BraetheInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(Math.PI * input);
    }
}
