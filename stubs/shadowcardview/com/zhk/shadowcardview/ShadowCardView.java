// Stand-in for ShadowCardView: a plain FrameLayout container; no shadow is drawn, so the shadow setters change nothing.
package com.zhk.shadowcardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowCardView extends FrameLayout {

    public ShadowCardView(Context context) {
        super(context);
    }

    public ShadowCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShadowCardView setShadowLeftHeight(int shadowLeftHeight) {
        return this;
    }

    public ShadowCardView setShadowRightHeight(int shadowRightHeight) {
        return this;
    }

    public ShadowCardView setShadowTopHeight(int shadowTopHeight) {
        return this;
    }

    public ShadowCardView setShadowBottomHeight(int shadowBottomHeight) {
        return this;
    }

    public ShadowCardView setShadowRadius(int shadowRadius) {
        return this;
    }

    public ShadowCardView setShadowOffsetX(int shadowOffsetX) {
        return this;
    }

    public ShadowCardView setShadowColor(int shadowColor) {
        return this;
    }
}
