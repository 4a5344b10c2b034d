/*
 * Wraps the layout_my_answer_list_item layout, a LinearLayoutCompat root holding five
 * AppCompatTextView children. The inflate overloads inflate the layout, optionally add it to a
 * parent, and pass the root to bind. bind looks up all five children in a fixed order and builds
 * the binding only when every one exists. Otherwise it throws a NullPointerException naming the
 * first id that was not found.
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

public final class LayoutMyAnswerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView aNum;

  @NonNull
  public final AppCompatTextView actvContent;

  @NonNull
  public final AppCompatTextView actvTime;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final AppCompatTextView cNum;

  private LayoutMyAnswerListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView aNum, @NonNull AppCompatTextView actvContent,
      @NonNull AppCompatTextView actvTime, @NonNull AppCompatTextView actvTitle,
      @NonNull AppCompatTextView cNum) {
    this.rootView = rootView;
    this.aNum = aNum;
    this.actvContent = actvContent;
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
  public static LayoutMyAnswerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyAnswerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the inflated root but is not attached here. With
    // attachToParent true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_answer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAnswerListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order of checks is aNum, actvContent, actvTime, actvTitle, then cNum, and id is updated
    // before each lookup. For example, if actvTime and cNum are both missing, the loop stops at
    // actvTime, so id holds R.id.actvTime and that name is reported.
    missingId: {
      id = R.id.aNum;
      AppCompatTextView aNum = ViewBindings.findChildViewById(rootView, id);
      if (aNum == null) {
        break missingId;
      }

      id = R.id.actvContent;
      AppCompatTextView actvContent = ViewBindings.findChildViewById(rootView, id);
      if (actvContent == null) {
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

      // Reached only after all five lookups succeed; the cast also requires the root to be a
      // LinearLayoutCompat.
      return new LayoutMyAnswerListItemBinding((LinearLayoutCompat) rootView, aNum, actvContent,
          actvTime, actvTitle, cNum);
    }
    // getResourceName turns the numeric id into its resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
