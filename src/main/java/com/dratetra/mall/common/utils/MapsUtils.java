/*
 * Converts a point between two map coordinate systems and checks whether a package is installed.
 */
package com.dratetra.mall.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class MapsUtils {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    // GCJ-02 to BD-09; returns {lng, lat}.
    public static double[] gcj02tobd09(double lng, double lat) {
        // Takes the input as a polar length z and angle theta, perturbs both slightly, converts
        // back and adds fixed offsets.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    /**
     * True only when the package manager resolves packageName; a lookup failure reads as not
     * installed.
     */
    public static boolean isInstallApk(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
