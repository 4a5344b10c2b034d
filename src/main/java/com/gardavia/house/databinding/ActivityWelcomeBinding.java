/*
 * Inflates R.layout.activity_welcome, or takes an existing view tree, and binds the bottom and
 * slogan images. findChildViewById finds views at any depth below the root, so ivSlogan is found
 * inside its FrameLayout just as ivBottom is found directly under the root. Lookups run ivBottom,
 * then ivSlogan. The first one missing is named in the NullPointerException, and a root that is
 * not a LinearLayoutCompat fails the final cast.
 */
package com.gardavia.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.house.R;

/**
 * Holds the views of R.layout.activity_welcome: the slogan (in a FrameLayout) and the bottom image
 * (a direct child of the LinearLayoutCompat root).
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivSlogan;

  private ActivityWelcomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBottom, @NonNull ImageView ivSlogan) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivSlogan = ivSlogan;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivSlogan;
      ImageView ivSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivSlogan == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((LinearLayoutCompat) rootView, ivBottom, ivSlogan);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
