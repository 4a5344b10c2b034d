/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshHeader (not
 * served): the view SmartRefreshLayout shows above its content while pulled down and refreshing.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** The content is pulled down by offset pixels, with the finger at xPercent of the width. */
    void onMoving(int offset, float xPercent);

    void onRefreshing(boolean refreshing);
}
