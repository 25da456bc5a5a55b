/*
 * Gives the compat button a loading indicator drawn over its normal content: setLoading starts a
 * redraw loop in onDraw that moves one step about every 300 ms, and setLoadingColors tints the
 * three dots.
 */
package com.lorbebex.biscuit.widget.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

// While loading, three dots at the right end light up in turn.
public class BiscuitButton extends AppCompatButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] colors = {Color.WHITE, Color.WHITE, Color.WHITE};
    private boolean loading;
    private int step;

    public BiscuitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Restarting at 0 makes the first dot the lit one each time loading starts.
        step = 0;
        invalidate();
    }

    public void setLoadingColors(int color1, int color2, int color3) {
        colors[0] = color1;
        colors[1] = color2;
        colors[2] = color3;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loading) {
            return;
        }
        // Example: height 56 gives radius 4. The centres are 3 radii apart, and the last dot's
        // edge ends 2 radii inside the right padding.
        float radius = getHeight() / 14f;
        float cy = getHeight() / 2f;
        float x = getWidth() - getPaddingRight() - radius * 9;
        for (int i = 0; i < 3; i++) {
            paint.setColor(colors[i]);
            // Must come after setColor, which replaces the alpha. The lit dot is drawn at full
            // alpha and the other two faint.
            paint.setAlpha(i == step % 3 ? 255 : 90);
            canvas.drawCircle(x + i * radius * 3, cy, radius, paint);
        }
        step++;
        // Reposts only while loading, so setLoading(false) ends the loop at the next draw.
        postInvalidateDelayed(300);
    }
}
