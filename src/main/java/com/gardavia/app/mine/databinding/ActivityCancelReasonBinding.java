/*
 * Binds the activity_cancel_reason layout: a submit button, a text field, the title bar and nine
 * numbered text views, all under a LinearLayoutCompat root. bind looks up the twelve children one
 * by one, in the order they are passed to the constructor. It leaves the labelled block at the
 * first null, so the thrown message names only that view. inflate builds the view tree and then
 * calls bind, so a layout lacking any of these ids fails when the binding is created rather than
 * later, when a field is used.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.mine.R;
import com.gardavia.common.view.LayoutTextTitle;

/**
 * Every public field is final and set once in the private constructor, so instances come only from
 * inflate or bind.
 */
public final class ActivityCancelReasonBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton commitBt;

    @NonNull
    public final EditText edt;

    @NonNull
    public final LayoutTextTitle lttTitle;

    /**
     * text1 to text9 are separate fields with separate lookups. The layout has to define all nine
     * ids, and nothing groups them into an array or list.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView text8;

    @NonNull
    public final TextView text9;

    private ActivityCancelReasonBinding(@NonNull LinearLayoutCompat rootView,
                                        @NonNull AppCompatButton commitBt, @NonNull EditText edt,
                                        @NonNull LayoutTextTitle lttTitle, @NonNull TextView text1,
                                        @NonNull TextView text2, @NonNull TextView text3,
                                        @NonNull TextView text4, @NonNull TextView text5,
                                        @NonNull TextView text6, @NonNull TextView text7,
                                        @NonNull TextView text8, @NonNull TextView text9) {
        this.rootView = rootView;
        this.commitBt = commitBt;
        this.edt = edt;
        this.lttTitle = lttTitle;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false and added to parent only when attachToParent is
     * true. This keeps the return value the layout root, not the parent, in both cases.
     */
    @NonNull
    public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cancel_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCancelReasonBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Worked case: if text4 and text7 are both absent, every lookup before text4 succeeds and
        // id holds R.id.text4 at the break. The exception names text4, and text7 is never checked.
        missingId: {
            id = R.id.commitBt;
            AppCompatButton commitBt = ViewBindings.findChildViewById(rootView, id);
            if (commitBt == null) {
                break missingId;
            }

            id = R.id.edt;
            EditText edt = ViewBindings.findChildViewById(rootView, id);
            if (edt == null) {
                break missingId;
            }

            id = R.id.lttTitle;
            LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
            if (lttTitle == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text5;
            TextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.text6;
            TextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            id = R.id.text7;
            TextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            id = R.id.text8;
            TextView text8 = ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) {
                break missingId;
            }

            id = R.id.text9;
            TextView text9 = ViewBindings.findChildViewById(rootView, id);
            if (text9 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null, which is what backs the
            // @NonNull annotations on the fields.
            return new ActivityCancelReasonBinding((LinearLayoutCompat) rootView, commitBt, edt,
                    lttTitle, text1, text2, text3, text4, text5, text6, text7, text8, text9);
        }
        // getResourceName yields the package, type and entry name of the id, for example a string
        // ending in id/edt when the text field is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
