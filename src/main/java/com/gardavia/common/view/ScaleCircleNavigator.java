/*
 * Draws one dot per page in a horizontal row of 16dp cells, centred in the view, with the dot at
 * mCurrentIndex larger and in the selected colour. onPageSelected moves the selection and redraws.
 * setCircleCount and notifyDataSetChanged re-measure because the wanted width depends on the
 * count, while the colour setters only redraw. Scroll offsets are ignored, so the selection jumps
 * from page to page.
 */
package com.gardavia.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Pager indicator of one circle per page; the selected page's circle is larger and drawn in the
 * selected colour.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mCircleCount;
    private int mNormalCircleColor = 0xFF999999;
    private int mSelectedCircleColor = 0xFFFFFFFF;
    /**
     * Starts at 0, so the first dot is shown as selected until a page is selected.
     */
    private int mCurrentIndex;

    public ScaleCircleNavigator(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public int getCircleCount() {
        return mCircleCount;
    }

    public void setCircleCount(int circleCount) {
        mCircleCount = circleCount;
        requestLayout();
    }

    public int getNormalCircleColor() {
        return mNormalCircleColor;
    }

    public void setNormalCircleColor(int normalCircleColor) {
        mNormalCircleColor = normalCircleColor;
        invalidate();
    }

    public int getSelectedCircleColor() {
        return mSelectedCircleColor;
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        mSelectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants one 16dp cell across per dot and one cell high; with density 2 and 5 dots that is
        // 160 by 32 px, which resolveSize keeps unless the spec caps or fixes it.
        int step = (int) (16 * mDensity);
        setMeasuredDimension(resolveSize(step * mCircleCount, widthMeasureSpec),
                resolveSize(step, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 16 * mDensity;
        // Centred in the actual width: 5 dots of 32px in a 400px view give left 120 and centres at
        // 136, 168 and so on, with radius 8px for the selected dot and 6px for the others.
        float left = (getWidth() - step * mCircleCount) / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            boolean selected = i == mCurrentIndex;
            mPaint.setColor(selected ? mSelectedCircleColor : mNormalCircleColor);
            canvas.drawCircle(left + step * i + step / 2, getHeight() / 2f,
                    (selected ? 4 : 3) * mDensity, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position 7 with 5 dots selects index 2; with no dots the index is 0.
        mCurrentIndex = mCircleCount > 0 ? position % mCircleCount : 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }
}
