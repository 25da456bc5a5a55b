/*
 * Loads a URL into an ImageView with Glide, using the same resource while loading and on failure,
 * in three forms: center-cropped, untransformed, and center-cropped with rounded corners.
 */
package com.dratetra.mall.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImgUtils {

    public static void setImageGlide(Context context, ImageView imageView, String url, int errorRes) {
        Glide.with(context).load(url).placeholder(errorRes).error(errorRes).centerCrop().into(imageView);
    }

    public static void setImageGlideNoCrop(Context context, ImageView imageView, String url, int errorRes) {
        Glide.with(context).load(url).placeholder(errorRes).error(errorRes).into(imageView);
    }

    public static void setImageRoundGlide(Context context, ImageView imageView, String url, int errorRes) {
        // 8 dp in pixels, e.g. 16 at density 2.0; cropping runs before rounding so the corners
        // fall on the visible edges.
        int radius = UiUtils.dip2px(context, 8);
        Glide.with(context).load(url).placeholder(errorRes).error(errorRes)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
