/*
 * Wraps the layout_good_house_header layout, whose root is a single AppCompatImageView with no
 * child views to look up; inflate produces that view and bind only checks and casts it.
 */
package com.gardavia.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.gardavia.house.R;

public final class LayoutGoodHouseHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private LayoutGoodHouseHeaderBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodHouseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodHouseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the image view itself, which bind casts directly.
    View root = inflater.inflate(R.layout.layout_good_house_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodHouseHeaderBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds; without it a binding with a null
    // root could be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGoodHouseHeaderBinding((AppCompatImageView) rootView);
  }
}
