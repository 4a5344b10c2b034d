/*
 * Stand-in for AutoFlowLayout's com.example.library.FlowAdapter (not served): gives
 * AutoFlowLayout one view per item of its list.
 */
package com.example.library;

import android.view.View;

import java.util.List;

public abstract class FlowAdapter<T> {
    private final List<T> list;

    public FlowAdapter(List<T> list) {
        this.list = list;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /** The view shown for the item at position. */
    public abstract View getView(int position);
}
