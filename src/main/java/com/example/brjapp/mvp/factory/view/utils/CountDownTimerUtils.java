package com.example.brjapp.mvp.factory.view.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dratetra.mall.common.R;

/**
 * Countdown on the "get code" button: disabled with the seconds left while it runs, enabled again
 * with "重新获取" when it ends.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setEnabled(true);
        mTextView.setText(R.string.reclick_obtain);
    }
}
