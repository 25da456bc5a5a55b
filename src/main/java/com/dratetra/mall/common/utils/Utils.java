package com.dratetra.mall.common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

public class Utils {
    // A field, not a getter: CascadeTabView.kt reads it as Utils.screenHeight.
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    // dark true: black status bar text and icons; false: white.
    public static void setStatusTextColor(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
