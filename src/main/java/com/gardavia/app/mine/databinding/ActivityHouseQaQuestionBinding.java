/*
 * Gives typed access to the views of the activity_house_qa_question layout: one AppCompatTextView,
 * one AppCompatEditText, one LayoutTextTitle and the LinearLayoutCompat root. bind resolves the
 * three children by id and returns a binding only if all exist. Otherwise it throws a
 * NullPointerException whose message carries the missing view's resource name.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.mine.R;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivityHouseQaQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final AppCompatEditText edt;

  @NonNull
  public final LayoutTextTitle lttTitle;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private ActivityHouseQaQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvTitle, @NonNull AppCompatEditText edt,
      @NonNull LayoutTextTitle lttTitle) {
    this.rootView = rootView;
    this.actvTitle = actvTitle;
    this.edt = edt;
    this.lttTitle = lttTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseQaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseQaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root even when a parent
    // is given. The parent is used only for layout params, and attaching is done explicitly.
    View root = inflater.inflate(R.layout.activity_house_qa_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseQaQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label block lets each failed check break to one shared error path, with id identifying
    // which lookup failed.
    missingId: {
      id = R.id.actvTitle;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.edt;
      AppCompatEditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout must have a LinearLayoutCompat at its top.
      return new ActivityHouseQaQuestionBinding((LinearLayoutCompat) rootView, actvTitle, edt,
          lttTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
