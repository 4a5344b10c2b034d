/*
 * Binds the activity_city_select layout: inflate builds the view tree, bind finds the cityList
 * RecyclerView and the lttTitle LayoutTextTitle by id, and the private constructor stores them
 * with the root, which must be a LinearLayoutCompat. If either child is missing, bind throws a
 * NullPointerException naming that id instead of returning a binding.
 */
package com.gardavia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.home.R;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivityCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final LayoutTextTitle lttTitle;

  private ActivityCitySelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView cityList, @NonNull LayoutTextTitle lttTitle) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.lttTitle = lttTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the root takes its layout params from
    // the parent but is added to it only when attachToParent is true; that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cityList;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayoutCompat; it
      // runs only after both lookups have succeeded.
      return new ActivityCitySelectBinding((LinearLayoutCompat) rootView, cityList, lttTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
