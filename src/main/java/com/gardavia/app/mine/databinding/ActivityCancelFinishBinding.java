/*
 * Binds the activity_cancel_finish layout, whose only required child is the title bar under a
 * LinearLayoutCompat root. inflate creates the views and defers to bind. bind either wraps the
 * root and title bar or throws a NullPointerException carrying the resource name of the missing
 * id.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.mine.R;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivityCancelFinishBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LayoutTextTitle lttTitle;

    private ActivityCancelFinishBinding(@NonNull LinearLayoutCompat rootView,
                                        @NonNull LayoutTextTitle lttTitle) {
        this.rootView = rootView;
        this.lttTitle = lttTitle;
    }

    /**
     * Returns the LinearLayoutCompat that was passed to bind, unchanged.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCancelFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added by hand
     * after being inflated without attaching.
     */
    @NonNull
    public static ActivityCancelFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cancel_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCancelFinishBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // With a single lookup, id can only hold R.id.lttTitle when the block is left early, so
        // the message always names that view.
        missingId: {
            id = R.id.lttTitle;
            LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
            if (lttTitle == null) {
                break missingId;
            }

            return new ActivityCancelFinishBinding((LinearLayoutCompat) rootView, lttTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
