/*
 * Chainable alert dialog built from one inflated layout: every part starts hidden, each setter
 * fills in and reveals its part, and show adds the divider and sizes the window. Each button runs
 * its listener, if any, and then always dismisses the dialog.
 */
package com.dratetra.mall.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratetra.mall.common.R;

public class MyAlertDialog {
    private final Context context;
    private final Dialog dialog;
    private final TextView txt_title;
    private final TextView txt_msg;
    private final TextView btn_neg;
    private final TextView btn_pos;
    private final View img_line;

    public MyAlertDialog(Context context) {
        this.context = context;
        // Inflated with no parent, since the Dialog becomes its parent through setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        img_line = view.findViewById(R.id.img_line);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        setGone();
    }

    /**
     * Hides every part again, so one instance can be reused for a different mix of title, message
     * and buttons.
     */
    public MyAlertDialog setGone() {
        txt_title.setVisibility(View.GONE);
        txt_msg.setVisibility(View.GONE);
        btn_neg.setVisibility(View.GONE);
        btn_pos.setVisibility(View.GONE);
        img_line.setVisibility(View.GONE);
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        txt_msg.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btn_neg, text, listener);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btn_pos, text, listener);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, int textColor, View.OnClickListener listener) {
        // The colour is set first and stays on later calls, since setButton does not reset it.
        btn_pos.setTextColor(textColor);
        return setPositiveButton(text, listener);
    }

    private void setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // A click with a null listener still dismisses the dialog.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
    }

    public void show() {
        // The divider is shown only when both buttons are visible; only setGone hides it again.
        if (btn_neg.getVisibility() == View.VISIBLE && btn_pos.getVisibility() == View.VISIBLE) {
            img_line.setVisibility(View.VISIBLE);
        }
        dialog.show();
        // Width is 80% of the screen width, e.g. 864 px on a 1080 px display, and height wraps the
        // content.
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
