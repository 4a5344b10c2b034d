/*
 * Wraps the slidelistview layout, whose root is a GridView with no child views bound. inflate
 * creates the view, and bind checks it for null and casts it, so getRoot is the only accessor.
 */
package com.gardavia.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardavia.house.R;

public final class SlidelistviewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private SlidelistviewBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidelistviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidelistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slidelistview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidelistviewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check makes a null argument fail here instead of
    // producing a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a GridView.
    return new SlidelistviewBinding((GridView) rootView);
  }
}
