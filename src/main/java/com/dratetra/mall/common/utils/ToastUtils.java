/*
 * Shows short toasts centred on screen and long toasts at the default position.
 */
package com.dratetra.mall.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    // Server messages may be null; nothing is shown then.
    public static void showCenterToast(Context context, String msg) {
        if (msg == null) {
            return;
        }
        // Gravity must be set before show for the position to take effect.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
