/*
 * Inflates or wraps the activity_browse_records layout and holds typed references to its title
 * bar, list and refresh container. Both inflate overloads funnel into bind, which looks up each
 * required child by id, stops at the first absent one and throws an exception naming it. Otherwise
 * bind returns an instance whose fields stay fixed for its lifetime. The root itself must be a
 * SmartRefreshLayout, and it serves as both rootView and sflRefresh.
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

public final class ActivityBrowseRecordsBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final LayoutTextTitle lttTitle;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Same object as rootView, not a separate child: bind casts the root rather than searching for
     * it.
     */
    @NonNull
    public final SmartRefreshLayout sflRefresh;

    private ActivityBrowseRecordsBinding(@NonNull SmartRefreshLayout rootView,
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
    public static ActivityBrowseRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * view itself when asked. Passing attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static ActivityBrowseRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_browse_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowseRecordsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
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

            // The refresh container is the root, so no lookup is needed. A root of another type
            // fails here with a ClassCastException rather than the missing-view error.
            SmartRefreshLayout sflRefresh = (SmartRefreshLayout) rootView;

            return new ActivityBrowseRecordsBinding((SmartRefreshLayout) rootView, lttTitle, rvList,
                    sflRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
