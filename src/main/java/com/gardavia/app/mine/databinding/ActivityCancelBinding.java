/*
 * Holds typed references to the button and title bar of the activity_cancel layout, whose root
 * must be a LinearLayoutCompat. Either inflate overload inflates the layout and hands the root to
 * bind. bind resolves the two children by id in a fixed order, then either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.mine.R;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivityCancelBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton cancelBt;

    @NonNull
    public final LayoutTextTitle lttTitle;

    private ActivityCancelBinding(@NonNull LinearLayoutCompat rootView,
                                  @NonNull AppCompatButton cancelBt,
                                  @NonNull LayoutTextTitle lttTitle) {
        this.rootView = rootView;
        this.cancelBt = cancelBt;
        this.lttTitle = lttTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run cancelBt, then lttTitle, so if both are absent the message names cancelBt.
     * getResourceName turns the int id into its full resource name for the text.
     */
    @NonNull
    public static ActivityCancelBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.cancelBt;
            AppCompatButton cancelBt = ViewBindings.findChildViewById(rootView, id);
            if (cancelBt == null) {
                break missingId;
            }

            id = R.id.lttTitle;
            LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
            if (lttTitle == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root of the wrong type
            // surfaces as a ClassCastException, not as the missing-view error.
            return new ActivityCancelBinding((LinearLayoutCompat) rootView, cancelBt, lttTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
