/*
 * Stand-in for YcCardView (com.zyp.cardview.YcCardView, not served): a card-style FrameLayout.
 * Hands on to the served androidx CardView (itself a FrameLayout) for the rounded, raised card.
 */
package com.zyp.cardview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class YcCardView extends CardView {
    public YcCardView(Context context) {
        super(context);
    }

    public YcCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
