/*
 * Stand-in for AutoFlowLayout (com.example.library.AutoFlowLayout, not served): a ViewGroup that
 * lays its adapter's views out left to right in rows, starting a new row when the next view does
 * not fit; each row is centred when setLineCenter(true).
 */
package com.example.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AutoFlowLayout extends ViewGroup {
    private FlowAdapter<?> adapter;
    private boolean lineCenter;

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Removes every view shown. */
    public void clearViews() {
        removeAllViews();
    }

    public FlowAdapter<?> getAdapter() {
        return adapter;
    }

    /** Shows the adapter's views in place of the current ones. */
    public void setAdapter(FlowAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) addView(adapter.getView(i));
    }

    public void setLineCenter(boolean lineCenter) {
        this.lineCenter = lineCenter;
        requestLayout();
    }

    /** The visible children split into rows that fit maxWidth. */
    private List<List<View>> rows(int maxWidth) {
        List<List<View>> rows = new ArrayList<>();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = outerWidth(child);
            if (!row.isEmpty() && rowWidth + w > maxWidth) {
                rows.add(row);
                row = new ArrayList<>();
                rowWidth = 0;
            }
            row.add(child);
            rowWidth += w;
        }
        if (!row.isEmpty()) rows.add(row);
        return rows;
    }

    private static int outerWidth(View v) {
        MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
        return v.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private static int outerHeight(View v) {
        MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
        return v.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - padH;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        int width = 0, height = 0;
        for (List<View> row : rows(maxWidth)) {
            int rowWidth = 0, rowHeight = 0;
            for (View v : row) {
                rowWidth += outerWidth(v);
                rowHeight = Math.max(rowHeight, outerHeight(v));
            }
            width = Math.max(width, rowWidth);
            height += rowHeight;
        }
        setMeasuredDimension(resolveSize(width + padH, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        for (List<View> row : rows(maxWidth)) {
            int rowWidth = 0, rowHeight = 0;
            for (View v : row) {
                rowWidth += outerWidth(v);
                rowHeight = Math.max(rowHeight, outerHeight(v));
            }
            int x = getPaddingLeft() + (lineCenter ? Math.max(0, (maxWidth - rowWidth) / 2) : 0);
            for (View v : row) {
                MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
                int left = x + lp.leftMargin, top = y + lp.topMargin;
                v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
                x += outerWidth(v);
            }
            y += rowHeight;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
