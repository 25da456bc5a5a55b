// Stand-in for AMap's Circle: a circle the map draws from its options.
package com.amap.api.maps.model;

public final class Circle {

    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public void setRadius(double radius) {
        options.radius(radius);
    }

    public void setFillColor(int color) {
        options.fillColor(color);
    }

    public void setStrokeColor(int color) {
        options.strokeColor(color);
    }

    public CircleOptions getOptions() {
        return options;
    }
}
