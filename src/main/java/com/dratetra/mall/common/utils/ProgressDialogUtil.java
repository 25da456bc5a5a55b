/*
 * Keeps at most one loading dialog in a static field: showing a new one dismisses the previous
 * first, and dismissing twice is harmless.
 */
package com.dratetra.mall.common.utils;

import android.content.Context;

public class ProgressDialogUtil {
    private static LoadProgressDialog dialog;

    public static void showProgressDialog(Context context, String msg) {
        dismissProgressDialog();
        dialog = new LoadProgressDialog(context, msg);
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
