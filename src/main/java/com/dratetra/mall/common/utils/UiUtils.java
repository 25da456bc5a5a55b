/*
 * Keyboard hiding and dp-to-pixel conversion for views.
 */
package com.dratetra.mall.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UiUtils {

    public static void hideKeyboard(View view) {
        // Uses the view's own context to look up the input method service.
        closeKeybord(view, view.getContext());
    }

    public static void closeKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, giving 5 rather than
        // 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
