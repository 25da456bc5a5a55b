/*
 * Text switcher that cycles through a bound string array on the main thread. bindData shows the
 * first entry without animation, startSwitch posts a runnable that advances and reposts itself
 * every interval, and stopHandler or detaching from the window removes it.
 */
package com.dratetra.mall.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.dratetra.mall.common.R;

public class CustomTextSwitcher extends TextSwitcher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] data = new String[0];
    private int index;
    private long interval;
    private final Runnable switcher = new Runnable() {
        @Override
        public void run() {
            // Wraps to the start: with three entries, index 2 advances to 0.
            index = (index + 1) % data.length;
            setText(data[index]);
            handler.postDelayed(this, interval);
        }
    };

    public CustomTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory builds both child views the switcher alternates between, so each gets the
        // same single-line red style.
        setFactory(this::makeTextView);
    }

    private View makeTextView() {
        TextView tv = new TextView(getContext());
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(getResources().getColor(R.color.red));
        return tv;
    }

    public CustomTextSwitcher setInAnimation(int animRes) {
        setInAnimation(getContext(), animRes);
        return this;
    }

    public CustomTextSwitcher setOutAnimation(int animRes) {
        setOutAnimation(getContext(), animRes);
        return this;
    }

    public CustomTextSwitcher bindData(String[] data) {
        // A cycle already posted keeps running and reads this new array on its next tick.
        this.data = data;
        index = 0;
        setCurrentText(data.length > 0 ? data[0] : "");
        return this;
    }

    public void startSwitch(long intervalMs) {
        interval = intervalMs;
        // Removing first keeps repeated calls from stacking two loops; an empty array posts
        // nothing.
        handler.removeCallbacks(switcher);
        if (data.length > 0) {
            handler.postDelayed(switcher, intervalMs);
        }
    }

    public void stopHandler() {
        handler.removeCallbacks(switcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopHandler();
        super.onDetachedFromWindow();
    }
}
