/*
 * Holds direct references to the views of the news list layout: a LayoutTextTitle, a RecyclerView
 * and the SmartRefreshLayout that is the layout's own root. Callers get an instance from inflate,
 * which inflates R.layout.fragment_news and hands the resulting root to bind, or they call bind on
 * a view already inflated. bind resolves each child once, so later access is a field read rather
 * than a view lookup.
 */
package com.gardavia.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.view.LayoutTextTitle;
import com.gardavia.house.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 资讯列表
 */
public final class FragmentNewsBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final LayoutTextTitle lttTitle;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Same object as rootView, because bind casts the root itself instead of looking up a child;
     * getRoot() and this field return one instance.
     */
    @NonNull
    public final SmartRefreshLayout sflRefresh;

    private FragmentNewsBinding(@NonNull SmartRefreshLayout rootView, @NonNull LayoutTextTitle lttTitle,
                                @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout sflRefresh) {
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
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is passed as false so the call returns the layout root rather than parent.
        // parent only supplies layout params, and addView attaches the root when requested, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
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

            SmartRefreshLayout sflRefresh = (SmartRefreshLayout) rootView;

            // rootView is cast twice to fill both the private root and sflRefresh; the cast throws
            // ClassCastException if the layout root is not a SmartRefreshLayout.
            return new FragmentNewsBinding((SmartRefreshLayout) rootView, lttTitle, rvList, sflRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
