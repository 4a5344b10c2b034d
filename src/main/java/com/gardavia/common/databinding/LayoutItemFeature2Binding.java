/*
 * Binds a second feature label item, a RelativeLayout root containing one required check box, with
 * the root also exposed as rlLabel. inflate builds the tree, optionally attaches it, and calls
 * bind. bind finds the check box beneath the root and reuses the root itself for rlLabel. It
 * throws with the check box's id when that child is absent.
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

public final class LayoutItemFeature2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox accbLabel;

  /**
   * The same object as rootView, so changes made through rlLabel apply to the whole item.
   */
  @NonNull
  public final RelativeLayout rlLabel;

  private LayoutItemFeature2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox accbLabel, @NonNull RelativeLayout rlLabel) {
    this.rootView = rootView;
    this.accbLabel = accbLabel;
    this.rlLabel = rlLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFeature2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFeature2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching yields parent-typed layout params while returning the
    // item's own root.
    View root = inflater.inflate(R.layout.layout_item_feature2, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFeature2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // The check box is the only searched child, so id is the one named in the error below.
      id = R.id.accbLabel;
      AppCompatCheckBox accbLabel = ViewBindings.findChildViewById(rootView, id);
      if (accbLabel == null) {
        break missingId;
      }

      // findChildViewById looks only beneath the root's children, so rlLabel is obtained by
      // casting the root rather than by searching.
      RelativeLayout rlLabel = (RelativeLayout) rootView;

      return new LayoutItemFeature2Binding((RelativeLayout) rootView, accbLabel, rlLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
