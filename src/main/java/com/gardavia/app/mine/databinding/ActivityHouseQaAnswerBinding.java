/*
 * Gives typed access to the three child views of the activity_house_qa_answer layout and to its
 * LinearLayoutCompat root. bind searches the inflated tree for each id in a fixed order. It builds
 * the binding only when all three are present and otherwise throws a NullPointerException carrying
 * the missing view's resource name.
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

public final class ActivityHouseQaAnswerBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot, so callers cannot swap the root the other fields
   * were found under.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final AppCompatEditText edt;

  @NonNull
  public final LayoutTextTitle lttTitle;

  private ActivityHouseQaAnswerBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityHouseQaAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseQaAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_qa_answer, parent, false);
    if (attachToParent) {
      // The parent is dereferenced here, so attachToParent true needs a non-null parent; the view
      // is added before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseQaAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the lookup in progress, so a break reports the first absent view among
    // actvTitle, edt and lttTitle, in that order.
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

      return new ActivityHouseQaAnswerBinding((LinearLayoutCompat) rootView, actvTitle, edt,
          lttTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
