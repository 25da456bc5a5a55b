package com.lorbebex.biscuit.utils;

import android.content.Context;

public class ScreenUtil {

    public static int dp(Context context, int dp) {
        return (int) (toDp(dp, context) + 0.5f);
    }

    // Same conversion as dp(), unrounded and with the arguments the other way round.
    public static float toDp(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
