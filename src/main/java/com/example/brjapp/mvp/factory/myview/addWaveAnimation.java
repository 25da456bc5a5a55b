/*
 * Puts a zero-radius circle on an AMap map and drives it with an endlessly repeating
 * ValueAnimator. On each frame the animator sets the circle's radius and its stroke and fill
 * colors from the animated fraction.
 */
package com.example.brjapp.mvp.factory.myview;

import android.animation.ValueAnimator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;

/**
 * A ripple around a map point: a circle that grows from the point and fades out, over and over.
 */
public class addWaveAnimation {

    /**
     * Radius reached at the end of each cycle, in the units Circle.setRadius uses.
     */
    private static final double MAX_RADIUS = 60;

    public void addWaveAnimation(LatLng latLng, AMap aMap) {
        Circle circle = CircleBuilder.addCircle(latLng, 0, aMap);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Example: at fraction 0.5 the radius is 30, stroke alpha is (int) 127.5 = 127 and fill
        // alpha is 63. Each 2000 ms cycle restarts at radius 0 with full alpha.
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            int alpha = (int) (255 * (1 - fraction));
            circle.setRadius(MAX_RADIUS * fraction);
            circle.setStrokeColor(CircleBuilder.getStrokeColor(alpha));
            circle.setFillColor(CircleBuilder.getFillColor(alpha / 2));
        });
        animator.start();
    }
}
