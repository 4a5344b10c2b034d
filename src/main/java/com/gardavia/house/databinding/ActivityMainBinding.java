/*
 * Inflates R.layout.activity_main, or takes a view tree already inflated, and binds its two id'd
 * views. bind looks up each required id in turn and keeps the id it is checking, so the first one
 * not found under the root is reported by resource name in a NullPointerException. When both are
 * found, the root is cast to LinearLayout.
 */
package com.gardavia.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.house.R;
import com.yinglan.alphatabs.AlphaTabsIndicator;

/**
 * Holds the views of R.layout.activity_main: the tab container and the bottom tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTabsIndicator atiTabLayout;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaTabsIndicator atiTabLayout, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.atiTabLayout = atiTabLayout;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attaching
    // happens by hand just after, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atiTabLayout;
      AlphaTabsIndicator atiTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (atiTabLayout == null) {
        // Leaves the labelled block and skips the return, so control reaches the error path with
        // id still naming this view.
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, atiTabLayout, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
