package com.dratetra.mall.common.utils;

import android.util.Log;

public class LogUtils {

    // Callers pass null messages (e.getMessage()), which Log.e itself would refuse.
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
