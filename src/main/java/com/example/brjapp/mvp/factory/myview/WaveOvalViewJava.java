/*
 * Animates ripples: while running, a repeating callback adds a timestamped circle at most once per
 * mSpeed milliseconds, and onDraw draws each live circle as an oval that grows and fades with its
 * age over mDuration. Circles older than mDuration are dropped during drawing, and the view keeps
 * invalidating itself about every 10 ms until none remain. The maximum radius comes from the view
 * size unless setMaxRadius was called.
 */
package com.example.brjapp.mvp.factory.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveOvalViewJava extends View{
    private long mDuration = 2000L; //图标变化时间
    private Interpolator mInterpolator = new LinearInterpolator();
    private float mInitialRadius;   //初始半径
    private float mMaxRadius;   //最大半径
    private List<Circle> mCircleList = new ArrayList<>();
    private boolean mIsRunning; //运行中
    /**
     * Serves both as the delay between posts of mCreateCircle and as the minimum gap between two
     * new circles.
     */
    private int mSpeed = 500;
    private long mLastCreateTime;   //上次创建时间
    private Paint mPaint;
    private float mMaxRadiusRate = 0.85f; //最大半径比
    private boolean mMaxRadiusSet;
    public WaveOvalViewJava(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setPaintStyle(Paint.Style.FILL);    //设置风格
    }

    public WaveOvalViewJava(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setPaintStyle(Paint.Style.FILL);    //设置风格
    }
    public void setMaxRadiusRate(float maxRadiusRate) {
        this.mMaxRadiusRate = maxRadiusRate;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    //设置初始半径
    public void setInitialRadius(float initialRadius) {
        this.mInitialRadius = initialRadius;
    }

    public void setDuration(long millisecond) {
        this.mDuration = millisecond;
    }

    public void setMaxRadius(float maxRadius) {
        this.mMaxRadius = maxRadius;
        mMaxRadiusSet = true;
    }

    public void setSpeed(int millisecond) {
        this.mSpeed = millisecond;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.mInterpolator = interpolator;
        if (mInterpolator == null) {
            mInterpolator = new LinearInterpolator();
        }
    }

    public void setPaintStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }
    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateCircle.run();    //开启循环动画
        }
    }

    /**
     * Only stops new circles; existing ones keep growing and fading until they expire, because
     * onDraw keeps scheduling redraws.
     */
    public void stop() {
        mIsRunning = false;
    }
    //创建新圆
    private void newCircle(){
        long time = System.currentTimeMillis();
        // Keeps circles at least mSpeed apart even when more than one posted callback runs close
        // together.
        if ((time - mLastCreateTime) < mSpeed) {
            return;
        }
        Circle circle = new Circle();
        mCircleList.add(circle);
        invalidate();   //重绘
        mLastCreateTime = time;
    }
    private Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                // The loop ends at the next run after stop, because run posts itself again only
                // while mIsRunning is true.
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };
    private class Circle {   //圆（记录每个圆的创建时间）
        private long mCreateTime = System.currentTimeMillis();

        public int getAlpha() {
            // percent is 0 at creation and 1 after mDuration; with mDuration 2000 and 500 ms
            // elapsed, a linear interpolator gives 0.25, so alpha is 191.
            float percent = (float) ((System.currentTimeMillis() - mCreateTime) * 1.0 / mDuration);
            return (int) (255 * (1.0f - mInterpolator.getInterpolation(percent)));
        }

        //半径（新半径＝起始半径+（最大半径 - 初始半径）* 百分比）
        public float getCurrentRadius() {
            float percent = (float) ((System.currentTimeMillis() - mCreateTime) * 1.0 / mDuration);  //百分比
            // With initial radius 10, max 100 and percent 0.25 (linear), the radius is 10 + 0.25 *
            // 90 = 32.5.
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!mMaxRadiusSet) {
            // For a 400 by 600 view and rate 0.85 this gives 400 * 0.85 / 2 = 170.
            mMaxRadius = Math.min(w, h) * mMaxRadiusRate / 2.0f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            if ((System.currentTimeMillis() - circle.mCreateTime) < mDuration) {
                mPaint.setAlpha(circle.getAlpha());
                RectF  rectF =new  RectF();
                // The oval is centered at half the width on both axes and is 1.5 times taller than
                // wide; getWidth() / 2 uses integer division.
                rectF.left = getWidth() / 2 - circle.getCurrentRadius();
                rectF.top = getWidth() / 2 - circle.getCurrentRadius() * 1.5f;
                rectF.right = getWidth() / 2 + circle.getCurrentRadius();
                rectF.bottom = getWidth() / 2 + circle.getCurrentRadius() * 1.5f;
                canvas.drawOval(rectF,mPaint);
            } else {
                iterator.remove();
            }
        }
        //强制重绘
        if (mCircleList.size() > 0) {
            // These redraws animate the circles between creations and end once every circle has
            // expired.
            postInvalidateDelayed(10);
        }
    }
}
