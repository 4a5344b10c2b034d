/*
 * Wraps the layout_item_label1 layout, a RelativeLayout root with one required AppCompatCheckBox
 * child. The inflate overloads inflate the layout, optionally attach it, and hand the root to
 * bind. bind either returns a binding holding both views or throws a NullPointerException that
 * names the missing id.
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

public final class LayoutItemLabel1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox accbLabel;

  private LayoutItemLabel1Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutItemLabel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLabel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params for the root;
    // when attachToParent is true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.layout_item_label1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLabel1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so any failure reports R.id.accbLabel.
    missingId: {
      id = R.id.accbLabel;
      AppCompatCheckBox accbLabel = ViewBindings.findChildViewById(rootView, id);
      if (accbLabel == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new LayoutItemLabel1Binding((RelativeLayout) rootView, accbLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
