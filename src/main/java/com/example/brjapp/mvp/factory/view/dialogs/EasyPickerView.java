/*
 * Draws a wheel of strings around curIndex and turns vertical drags into index steps. The
 * constructor reads the styled attributes and fixes the row height from the base text size. onDraw
 * places rows at the centre plus the row offset plus offsetY, scaling and fading each row by its
 * distance from the centre. onTouchEvent adds drag distance to offsetY and turns each half row of
 * travel into a move. Release resets offsetY to zero, so curIndex, which getCurIndex returns, is
 * the row shown in the middle.
 */
package com.example.brjapp.mvp.factory.view.dialogs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.example.brjapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of strings. The middle row is the current one; rows shrink and fade towards the
 * edges. Dragging scrolls row by row, and on release the wheel settles on the nearest row.
 */
public class EasyPickerView extends View {

    private final int textSize;
    private final int textColor;
    private final int textPadding;
    private final float textMaxScale;
    private final float textMinAlpha;
    private final boolean isRecycleMode;
    private final int maxShowNum;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Based on the unscaled text size, so the centre row, drawn up to textMaxScale larger, can
     * exceed its row's height.
     */
    private final int itemHeight;
    /**
     * Kept by reference; changing the list outside the view changes what is drawn.
     */
    private List<String> dataList = new ArrayList<>();
    private int curIndex;
    private float offsetY;
    private float lastY;

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyPickerView);
        textSize = a.getDimensionPixelSize(R.styleable.EasyPickerView_epvTextSize, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textColor = a.getColor(R.styleable.EasyPickerView_epvTextColor, 0xFF333333);
        textPadding = a.getDimensionPixelSize(R.styleable.EasyPickerView_epvTextPadding, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        textMaxScale = a.getFloat(R.styleable.EasyPickerView_epvTextMaxScale, 1.5f);
        textMinAlpha = a.getFloat(R.styleable.EasyPickerView_epvTextMinAlpha, 0.3f);
        isRecycleMode = a.getBoolean(R.styleable.EasyPickerView_epvRecycleMode, false);
        maxShowNum = a.getInt(R.styleable.EasyPickerView_epvMaxShowNum, 5);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Row height is the font's full height plus padding on both sides, e.g. 19 px of text plus
        // 2 × 10 px gives 39 px.
        itemHeight = (int) (fm.descent - fm.ascent) + 2 * textPadding;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        curIndex = 0;
        offsetY = 0;
        invalidate();
    }

    public int getCurIndex() {
        return curIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the view asks for maxShowNum rows, e.g. 5 × 39 = 195 px; the
        // width is always the size given in the spec.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : itemHeight * maxShowNum;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = dataList.size();
        if (size == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // One extra row is drawn beyond the visible ones on each side so a row can slide in during
        // a drag; maxShowNum 5 gives half 3, rows −3 to 3.
        int half = maxShowNum / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = curIndex + i;
            if (isRecycleMode) {
                // Wraps negative indexes too: size 10 and index −1 gives ((−1 % 10) + 10) % 10 =
                // 9.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = cy + i * itemHeight + offsetY;
            // 0 on the centre line, rising linearly to 1 at half rows away and capped there.
            float fraction = Math.min(1f, Math.abs(y - cy) / (half * itemHeight));
            // Full textMaxScale at the centre and the base size at the edge, e.g. 16 sp × 1.5 = 24
            // sp in the middle.
            paint.setTextSize(textSize * (textMaxScale - (textMaxScale - 1) * fraction));
            paint.setColor(textColor);
            // Opacity falls from 255 at the centre to 255 × textMinAlpha at the edge, e.g. 0.3
            // gives 76.
            paint.setAlpha((int) (255 * (1 - (1 - textMinAlpha) * fraction)));
            canvas.drawText(dataList.get(index), cx, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                // Past half a row, the index steps by one and a full row is taken off the offset,
                // so the text keeps its place under the finger.
                while (offsetY > itemHeight / 2f && canMove(-1)) {
                    move(-1);
                    offsetY -= itemHeight;
                }
                while (offsetY < -itemHeight / 2f && canMove(1)) {
                    move(1);
                    offsetY += itemHeight;
                }
                // The clamp stops a non-recycling list from being dragged more than half a row
                // past its first or last item.
                offsetY = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offsetY));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // curIndex already points at the nearest row, because steps happen at the half-row
                // mark, so snapping only clears the offset.
                offsetY = 0;
                invalidate();
                break;
        }
        // Consuming every event, including ACTION_DOWN, is what makes the view receive the later
        // MOVE and UP events.
        return true;
    }

    private boolean canMove(int step) {
        int index = curIndex + step;
        return isRecycleMode || (index >= 0 && index < dataList.size());
    }

    private void move(int step) {
        int size = dataList.size();
        curIndex = ((curIndex + step) % size + size) % size;
    }
}
