/*
 * Binds the image-list screen, a LinearLayout root holding a title view and a RecyclerView, to
 * typed final fields. inflate builds the tree and bind resolves the two children by ID. bind
 * either returns a binding with every field non-null or throws an exception that names the missing
 * view.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivityImgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final RecyclerView rvGalleryList;

  private ActivityImgListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTextTitle lttTitle, @NonNull RecyclerView rvGalleryList) {
    this.rootView = rootView;
    this.lttTitle = lttTitle;
    this.rvGalleryList = rvGalleryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens on the next line, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The title is checked before the list, so if both are missing the exception reports
    // R.id.lttTitle.
    missingId: {
      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.rvGalleryList;
      RecyclerView rvGalleryList = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryList == null) {
        break missingId;
      }

      // Building the binding needs a LinearLayout root; any other root type fails the cast.
      return new ActivityImgListBinding((LinearLayout) rootView, lttTitle, rvGalleryList);
    }
    // getResourceName returns the full package:type/entry name for the last ID tried, and that
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
