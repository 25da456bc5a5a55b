/*
 * Returns the installed package's versionName, or an empty string when the package manager cannot
 * find this package.
 */
package com.dratetra.mall.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppNameUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
