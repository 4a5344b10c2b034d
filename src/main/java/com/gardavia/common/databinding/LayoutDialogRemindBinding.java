/*
 * Holds typed references into the remind dialog layout: a message text, an OK text and the
 * LinearLayoutCompat root, which is exposed both by getRoot and as sflRefresh. inflate builds the
 * tree and hands it to bind, which looks up the two text children in order. If one is absent, bind
 * fails with that view's resource name.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutDialogRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvMessage;

  @NonNull
  public final AppCompatTextView actvOk;

  /**
   * Points at the same object as rootView, so resizing or hiding sflRefresh affects the whole
   * dialog content.
   */
  @NonNull
  public final LinearLayoutCompat sflRefresh;

  private LayoutDialogRemindBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvMessage, @NonNull AppCompatTextView actvOk,
      @NonNull LinearLayoutCompat sflRefresh) {
    this.rootView = rootView;
    this.actvMessage = actvMessage;
    this.actvOk = actvOk;
    this.sflRefresh = sflRefresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build layout params here; the returned view is
    // still this layout's root.
    View root = inflater.inflate(R.layout.layout_dialog_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRemindBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it names the view that was not found.
      // For example, with both texts missing the error names actvMessage, because it is checked
      // first.
      id = R.id.actvMessage;
      AppCompatTextView actvMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvMessage == null) {
        break missingId;
      }

      id = R.id.actvOk;
      AppCompatTextView actvOk = ViewBindings.findChildViewById(rootView, id);
      if (actvOk == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root's children, so the root is taken by casting
      // instead of searching.
      LinearLayoutCompat sflRefresh = (LinearLayoutCompat) rootView;

      return new LayoutDialogRemindBinding((LinearLayoutCompat) rootView, actvMessage, actvOk,
          sflRefresh);
    }
    // getResourceName turns the int id into its readable package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
