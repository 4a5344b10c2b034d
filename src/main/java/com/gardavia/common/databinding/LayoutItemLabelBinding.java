/*
 * Wraps the layout_item_label layout, a RelativeLayout root with a single required
 * AppCompatCheckBox child. It uses the same child id, accbLabel, as the layout_item_label1
 * binding, but inflates a different layout resource. The inflate overloads feed bind, which
 * returns a binding only when the child is found.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutItemLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox accbLabel;

  private LayoutItemLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox accbLabel) {
    this.rootView = rootView;
    this.accbLabel = accbLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the add happens separately, and it
    // dereferences parent whenever attachToParent is true.
    View view = inflater.inflate(R.layout.layout_item_label, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutItemLabelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw, and the id reported is always R.id.accbLabel, the
    // only view checked.
    missingId: {
      id = R.id.accbLabel;
      AppCompatCheckBox accbLabel = ViewBindings.findChildViewById(rootView, id);
      if (accbLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutItemLabelBinding((RelativeLayout) rootView, accbLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
