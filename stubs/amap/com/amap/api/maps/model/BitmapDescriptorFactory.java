// Stand-in for AMap's BitmapDescriptorFactory: wraps a bitmap as a marker image.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        // A view that was never laid out gives no drawing cache; its marker then gets the plain dot.
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
