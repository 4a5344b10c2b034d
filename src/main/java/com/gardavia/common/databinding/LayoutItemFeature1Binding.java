/*
 * Binds a feature label item: a RelativeLayout root around one required check box. inflate builds
 * the tree, attaches it only when asked, and passes it to bind. bind builds the holder when the
 * check box is found and otherwise throws an exception naming its id.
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

public final class LayoutItemFeature1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox accbLabel;

  private LayoutItemFeature1Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutItemFeature1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not applied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFeature1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching separately keeps the item root as the
    // value passed to bind.
    View root = inflater.inflate(R.layout.layout_item_feature1, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFeature1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.accbLabel;
      // A view under this id that is not an AppCompatCheckBox fails the assignment's cast with
      // ClassCastException rather than being reported missing.
      AppCompatCheckBox accbLabel = ViewBindings.findChildViewById(rootView, id);
      if (accbLabel == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root.
      return new LayoutItemFeature1Binding((RelativeLayout) rootView, accbLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
