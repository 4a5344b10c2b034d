/*
 * Wraps the layout_item_feature_list layout, whose root is a LinearLayoutCompat holding a
 * RecyclerView and a TextView, and exposes those children as final fields. Both inflate overloads
 * end in bind, which finds each child by id and builds an instance only after every lookup
 * succeeds. A returned binding therefore never holds a null view.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutItemFeatureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvFeatureList;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemFeatureListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvFeatureList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvFeatureList = rvFeatureList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so the caller sets
    // them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply the root's layout params while the add
    // happens just below; attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.layout_item_feature_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFeatureListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw below, so the return runs only when both children
    // exist. If both are absent, rvFeatureList is checked first and is the one named.
    missingId: {
      id = R.id.rvFeatureList;
      RecyclerView rvFeatureList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new LayoutItemFeatureListBinding((LinearLayoutCompat) rootView, rvFeatureList,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
