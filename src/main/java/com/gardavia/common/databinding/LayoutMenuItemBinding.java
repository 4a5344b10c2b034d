/*
 * Wraps the layout_menu_item layout, whose root view is itself an AppCompatCheckBox. The root and
 * the accbMenu field refer to the same object, so bind does no child lookup. It only casts the
 * root. The inflate overloads inflate, optionally attach, then bind.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.gardavia.common.R;

public final class LayoutMenuItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox accbMenu;

  private LayoutMenuItemBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox accbMenu) {
    this.rootView = rootView;
    this.accbMenu = accbMenu;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params; attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuItemBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so null is checked here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The checkbox is the root itself, so it is taken by cast rather than by a child lookup; a
    // root of another type throws ClassCastException.
    AppCompatCheckBox accbMenu = (AppCompatCheckBox) rootView;

    return new LayoutMenuItemBinding((AppCompatCheckBox) rootView, accbMenu);
  }
}
