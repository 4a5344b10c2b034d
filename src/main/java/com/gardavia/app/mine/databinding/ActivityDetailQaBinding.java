/*
 * Binds the activity_detail_qa layout: a RelativeLayout root holding six AppCompatTextViews, a
 * nested RelativeLayout, the title bar, a StatusBarHeightView, a list and a refresh container.
 * Unlike the list screens in this package, the SmartRefreshLayout here is a child found by id, not
 * the root. bind resolves all eleven children in declaration order, exits the labelled block at
 * the first missing one and reports its resource name in a NullPointerException. inflate only
 * creates the views and relies on bind for that check.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.mine.R;
import com.gardavia.common.view.LayoutTextTitle;
import com.gardavia.common.view.StatusBarHeightView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDetailQaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView actvAnswerBt;

    @NonNull
    public final AppCompatTextView actvHouseName;

    @NonNull
    public final AppCompatTextView actvName;

    @NonNull
    public final AppCompatTextView actvNum;

    @NonNull
    public final AppCompatTextView actvTime;

    @NonNull
    public final AppCompatTextView actvTitle;

    /**
     * A RelativeLayout nested inside the RelativeLayout root and looked up like any other child,
     * so it is a separate object from rootView.
     */
    @NonNull
    public final RelativeLayout houseRl;

    @NonNull
    public final LayoutTextTitle lttTitle;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final StatusBarHeightView sbh;

    /**
     * Looked up by id under the root rather than cast from it, so getRoot() and this field return
     * different views.
     */
    @NonNull
    public final SmartRefreshLayout sflRefresh;

    /**
     * Parameters arrive in the same order as the lookups in bind. The cast of the root to
     * RelativeLayout happens only in bind, after every child is found.
     */
    private ActivityDetailQaBinding(@NonNull RelativeLayout rootView,
                                    @NonNull AppCompatTextView actvAnswerBt,
                                    @NonNull AppCompatTextView actvHouseName,
                                    @NonNull AppCompatTextView actvName,
                                    @NonNull AppCompatTextView actvNum,
                                    @NonNull AppCompatTextView actvTime,
                                    @NonNull AppCompatTextView actvTitle,
                                    @NonNull RelativeLayout houseRl,
                                    @NonNull LayoutTextTitle lttTitle,
                                    @NonNull RecyclerView rvList,
                                    @NonNull StatusBarHeightView sbh,
                                    @NonNull SmartRefreshLayout sflRefresh) {
        this.rootView = rootView;
        this.actvAnswerBt = actvAnswerBt;
        this.actvHouseName = actvHouseName;
        this.actvName = actvName;
        this.actvNum = actvNum;
        this.actvTime = actvTime;
        this.actvTitle = actvTitle;
        this.houseRl = houseRl;
        this.lttTitle = lttTitle;
        this.rvList = rvList;
        this.sbh = sbh;
        this.sflRefresh = sflRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the returned view the layout root. Asking to attach
     * with a null parent throws at addView.
     */
    @NonNull
    public static ActivityDetailQaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_detail_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailQaBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Example: if actvTime is missing, the first four lookups pass and id is left as
        // R.id.actvTime. The later six ids are never checked, so only actvTime is reported.
        missingId: {
            id = R.id.actvAnswerBt;
            AppCompatTextView actvAnswerBt = ViewBindings.findChildViewById(rootView, id);
            if (actvAnswerBt == null) {
                break missingId;
            }

            id = R.id.actvHouseName;
            AppCompatTextView actvHouseName = ViewBindings.findChildViewById(rootView, id);
            if (actvHouseName == null) {
                break missingId;
            }

            id = R.id.actvName;
            AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
            if (actvName == null) {
                break missingId;
            }

            id = R.id.actvNum;
            AppCompatTextView actvNum = ViewBindings.findChildViewById(rootView, id);
            if (actvNum == null) {
                break missingId;
            }

            id = R.id.actvTime;
            AppCompatTextView actvTime = ViewBindings.findChildViewById(rootView, id);
            if (actvTime == null) {
                break missingId;
            }

            id = R.id.actvTitle;
            AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
            if (actvTitle == null) {
                break missingId;
            }

            id = R.id.houseRl;
            RelativeLayout houseRl = ViewBindings.findChildViewById(rootView, id);
            if (houseRl == null) {
                break missingId;
            }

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

            id = R.id.sbh;
            StatusBarHeightView sbh = ViewBindings.findChildViewById(rootView, id);
            if (sbh == null) {
                break missingId;
            }

            // Unlike the other refresh screens here, the refresh container is a required child. A
            // layout without this id fails with the named-view error instead of a cast error.
            id = R.id.sflRefresh;
            SmartRefreshLayout sflRefresh = ViewBindings.findChildViewById(rootView, id);
            if (sflRefresh == null) {
                break missingId;
            }

            // The root cast follows the lookups, so a root of another type throws a
            // ClassCastException only once every child id has been found.
            return new ActivityDetailQaBinding((RelativeLayout) rootView, actvAnswerBt,
                    actvHouseName, actvName, actvNum, actvTime, actvTitle, houseRl, lttTitle, rvList,
                    sbh, sflRefresh);
        }
        // getResourceName converts the kept id into a name, such as one ending in id/sbh, and that
        // name is what the exception text carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
