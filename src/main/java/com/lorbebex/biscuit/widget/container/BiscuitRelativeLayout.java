/*
 * A RelativeLayout that adds nothing but the constructor that layout inflation calls.
 */
package com.lorbebex.biscuit.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BiscuitRelativeLayout extends RelativeLayout {

    public BiscuitRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
