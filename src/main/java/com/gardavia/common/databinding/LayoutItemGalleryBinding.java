/*
 * Wraps the layout_item_gallery layout, whose root is a LinearLayoutCompat, and exposes a text
 * view and a RecyclerView found under it. The inflate overloads inflate the layout, optionally add
 * it to a parent, then call bind. bind checks each required child by id and fails with the missing
 * id's resource name rather than returning a partial binding.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutItemGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView galleryName;

  @NonNull
  public final RecyclerView rvImageList;

  private LayoutItemGalleryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView galleryName, @NonNull RecyclerView rvImageList) {
    this.rootView = rootView;
    this.galleryName = galleryName;
    this.rvImageList = rvImageList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; the view joins it through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGalleryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, galleryName then rvImageList, and the first one that returns
    // null ends the block. For example, if only rvImageList is absent, id then holds
    // R.id.rvImageList and the message names that id.
    missingId: {
      id = R.id.galleryName;
      AppCompatTextView galleryName = ViewBindings.findChildViewById(rootView, id);
      if (galleryName == null) {
        break missingId;
      }

      id = R.id.rvImageList;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayoutCompat or the cast
      // throws ClassCastException.
      return new LayoutItemGalleryBinding((LinearLayoutCompat) rootView, galleryName, rvImageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
