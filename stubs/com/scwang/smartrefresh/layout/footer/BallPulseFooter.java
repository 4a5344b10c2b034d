/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.footer.BallPulseFooter
 * (not served): three balls under the content that pulse in the animating colour while loading.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * The library's footer also lets the idle colour be set with setNormalColor; this stub always
 * draws idle balls in light grey.
 */
public class BallPulseFooter extends View implements RefreshFooter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private int animatingColor = Color.parseColor("#1976D2");
    private boolean loading;

    public BallPulseFooter(Context context) {
        super(context);
        dp = getResources().getDisplayMetrics().density;
    }

    /** Colour of the balls while loading; returns this footer. */
    public BallPulseFooter setAnimatingColor(int color) {
        animatingColor = color;
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (60 * dp));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(loading ? animatingColor : Color.LTGRAY);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            float scale = loading ? 0.6f + 0.4f * (float) Math.abs(Math.sin((now / 300.0) - i * 0.7)) : 1f;
            canvas.drawCircle(getWidth() / 2f + (i - 1) * 16 * dp, getHeight() / 2f, 5 * dp * scale, paint);
        }
        if (loading) postInvalidateOnAnimation();
    }
}
