/*
 * An AppCompatEditText that adds nothing but the constructor that layout inflation calls.
 */
package com.lorbebex.biscuit.widget.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BiscuitEdittext extends AppCompatEditText {

    public BiscuitEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
