/*
 * Draws a circle on an AMap map with a fixed stroke width and fixed colors and returns the added
 * Circle; it also builds ARGB colors with a chosen alpha, and a private helper computes four
 * rectangle corners around a center.
 */
package com.example.brjapp.mvp.factory.myview;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 封装好的圆对象，调用方法即可在地图上画圆
 */
public class CircleBuilder {
    public static final int STROKE_COLOR = Color.argb(251, 0, 46, 1);   //圆周线颜色
    public static final int FILL_COLOR = Color.argb(255, 255, 255, 1); //填充颜色
    /**
     * The caller keeps the returned Circle to change or remove that overlay later, and every
     * option is set before addCircle because the overlay is built from the options passed at that
     * call.
     */
    public static Circle addCircle(LatLng latLng,double radius,AMap aMap){
        CircleOptions circleOptions = new CircleOptions();  //创建圆对象
        // 在地图上画一个圆形，并设置半径,圆心和填充颜色

        circleOptions.strokeWidth(3);   //设置周长宽度
        circleOptions.fillColor(FILL_COLOR);    //设置填充颜色
        circleOptions.strokeColor(STROKE_COLOR);    //设置圆周线颜色
        circleOptions.center(latLng);   //设置中心地址
        //圆半径
        circleOptions.radius(radius);   //圆半径

        Circle circle = aMap.addCircle(circleOptions);  //绘制圆
        return circle;
    }
    //获取指定透明度的圆周线颜色
    public static int getStrokeColor(int alpha){
        // alpha belongs in 0 to 255, the range Color.argb takes for each channel, and 0 gives a
        // fully transparent color.
        return Color.argb(alpha, 251, 0, 46);
    }
    //获取指定透明度的填充颜色
    public static int getFillColor(int alpha){
        return Color.argb(alpha, 255, 255, 255);
    }
    private static List<LatLng> createRectangle(LatLng center, double halfWidth, double halfHeight) {
        List<LatLng> latLngs = new ArrayList<>();
        // Corners go lower-left, lower-right, upper-right, upper-left, so consecutive points trace
        // the outline; with center (30, 120), halfWidth 0.01 and halfHeight 0.02 the first is
        // (29.98, 119.99).
        latLngs.add(new LatLng(center.latitude - halfHeight, center.longitude - halfWidth)); //左下
        latLngs.add(new LatLng(center.latitude - halfHeight, center.longitude + halfWidth));
        latLngs.add(new LatLng(center.latitude + halfHeight, center.longitude + halfWidth));
        latLngs.add(new LatLng(center.latitude + halfHeight, center.longitude - halfWidth)); //左上
        return latLngs;
    }
}
