/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.header.BezierRadarHeader
 * (not served): a band in the primary colour with a dot in the accent colour that grows as the
 * content is pulled (following the finger when horizontal drag is on) and turns into a sweeping
 * radar while refreshing.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class BezierRadarHeader extends View implements RefreshHeader {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private int primaryColor = Color.parseColor("#1976D2"), accentColor = Color.WHITE;
    private boolean horizontalDrag, refreshing;
    private int offset;
    private float xPercent = 0.5f;

    public BezierRadarHeader(Context context) {
        super(context);
        dp = getResources().getDisplayMetrics().density;
    }

    public BezierRadarHeader setPrimaryColor(int color) {
        primaryColor = color;
        invalidate();
        return this;
    }

    public BezierRadarHeader setAccentColor(int color) {
        accentColor = color;
        invalidate();
        return this;
    }

    /** Whether the dot follows the finger sideways. */
    public BezierRadarHeader setEnableHorizontalDrag(boolean enable) {
        horizontalDrag = enable;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(int offset, float xPercent) {
        this.offset = offset;
        this.xPercent = xPercent;
        invalidate();
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (100 * dp));
    }

    /**
     * The library's header draws a curved Bezier wave under the content as it is pulled; this stub
     * draws only a flat band with a dot or radar.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(primaryColor);
        int h = getHeight();
        float cx = horizontalDrag && !refreshing ? getWidth() * xPercent : getWidth() / 2f;
        float cy = h - Math.min(offset, h) / 2f;
        paint.setColor(accentColor);
        if (refreshing) {
            float r = 14 * dp, sweep = SystemClock.uptimeMillis() % 1000 * 0.36f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * dp);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, sweep, 60, true, paint);
            postInvalidateOnAnimation();
        } else {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, (3 + 9 * Math.min(1f, offset * 2f / h)) * dp, paint);
        }
    }
}
