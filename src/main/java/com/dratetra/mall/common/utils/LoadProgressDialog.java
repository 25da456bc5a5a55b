/*
 * Styled loading dialog whose prompt is the given text, or the loading string when that is null or
 * empty; touches outside the dialog do not dismiss it.
 */
package com.dratetra.mall.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dratetra.mall.common.R;

public class LoadProgressDialog extends Dialog {

    public LoadProgressDialog(Context context, String msg) {
        super(context, R.style.LoadProgressDialog);
        setContentView(R.layout.layout_dialogs);
        TextView tvPrompt = findViewById(R.id.tv_prompt);
        tvPrompt.setText(TextUtils.isEmpty(msg) ? context.getString(R.string.loading) : msg);
        setCanceledOnTouchOutside(false);
    }
}
