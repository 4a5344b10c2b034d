/*
 * Wraps the layout_my_question_list_item layout, a LinearLayoutCompat root holding four
 * AppCompatTextView children. These are the same ids as in the answer list item binding, minus
 * actvContent. inflate creates the view, attaches it only on request, and calls bind. bind finds
 * each child in order and either returns a complete binding or throws with the name of the first
 * missing id.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutMyQuestionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView aNum;

  @NonNull
  public final AppCompatTextView actvTime;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final AppCompatTextView cNum;

  private LayoutMyQuestionListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView aNum, @NonNull AppCompatTextView actvTime,
      @NonNull AppCompatTextView actvTitle, @NonNull AppCompatTextView cNum) {
    this.rootView = rootView;
    this.aNum = aNum;
    this.actvTime = actvTime;
    this.actvTitle = actvTitle;
    this.cNum = cNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyQuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyQuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root the parent's layout params; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_my_question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyQuestionListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run aNum, actvTime, actvTitle, then cNum, and each failure breaks out before later
    // ids are tried. For example, if only actvTitle and cNum are absent, id stops at
    // R.id.actvTitle and the message names actvTitle.
    missingId: {
      id = R.id.aNum;
      AppCompatTextView aNum = ViewBindings.findChildViewById(rootView, id);
      if (aNum == null) {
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

      id = R.id.cNum;
      AppCompatTextView cNum = ViewBindings.findChildViewById(rootView, id);
      if (cNum == null) {
        break missingId;
      }

      // Every child is non-null by this point; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new LayoutMyQuestionListItemBinding((LinearLayoutCompat) rootView, aNum, actvTime,
          actvTitle, cNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
