/*
 * Gives a text view rounded corners by keeping its background as a GradientDrawable. setRadius and
 * setBackgroundColor both edit that shape through mutate(), so the change stays with this view.
 */
package com.lorbebex.biscuit.widget.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BiscuitTextView extends AppCompatTextView {

    public BiscuitTextView(Context context) {
        super(context);
    }

    public BiscuitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        Drawable background = getBackground();
        // A background that is not a gradient is replaced by a new shape, which does not take over
        // the old colour. Set the radius before the colour.
        GradientDrawable shape = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        shape.setCornerRadius(radius);
        setBackground(shape);
    }

    // A rounded background keeps its radius when recoloured.
    @Override
    public void setBackgroundColor(int color) {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            super.setBackgroundColor(color);
        }
    }
}
