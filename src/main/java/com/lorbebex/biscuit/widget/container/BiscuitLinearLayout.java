/*
 * A LinearLayout that adds nothing but the constructor that layout inflation calls.
 */
package com.lorbebex.biscuit.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BiscuitLinearLayout extends LinearLayout {

    public BiscuitLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
