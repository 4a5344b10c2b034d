/*
 * Wraps the activity_house_dynamic layout, exposing its title bar, its list and the
 * SmartRefreshLayout that is the layout root. Control runs from either inflate overload into bind,
 * which resolves lttTitle and rvList beneath the root. bind then casts the root for both the
 * rootView and sflRefresh fields. An absent child ends in a NullPointerException that carries that
 * child's resource name.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.mine.R;
import com.gardavia.common.view.LayoutTextTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHouseDynamicBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final LayoutTextTitle lttTitle;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Shares its object with rootView, so configuring refresh behaviour through either reference
     * affects the same view.
     */
    @NonNull
    public final SmartRefreshLayout sflRefresh;

    private ActivityHouseDynamicBinding(@NonNull SmartRefreshLayout rootView,
                                        @NonNull LayoutTextTitle lttTitle,
                                        @NonNull RecyclerView rvList,
                                        @NonNull SmartRefreshLayout sflRefresh) {
        this.rootView = rootView;
        this.lttTitle = lttTitle;
        this.rvList = rvList;
        this.sflRefresh = sflRefresh;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHouseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used twice: as the source of layout params during inflation, and as the target of
     * addView only when attachToParent is true. Passing true with a null parent throws.
     */
    @NonNull
    public static ActivityHouseDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_house_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHouseDynamicBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // lttTitle is checked first, then rvList. With both absent, only lttTitle appears in the
        // message.
        missingId: {
            id = R.id.lttTitle;
            LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
            if (lttTitle == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The refresh container needs no id lookup. A root that is not a SmartRefreshLayout
            // would throw a ClassCastException at this cast.
            SmartRefreshLayout sflRefresh = (SmartRefreshLayout) rootView;

            return new ActivityHouseDynamicBinding((SmartRefreshLayout) rootView, lttTitle, rvList,
                    sflRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
