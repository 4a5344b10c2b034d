/*
 * Binds the select-avatar activity layout, whose root is a LinearLayoutCompat, to typed fields for
 * its avatar RecyclerView and its LayoutTextTitle header. Both inflate overloads end in bind,
 * which looks up each required child by id. It either builds the binding with every field non-null
 * or throws an exception naming the first absent view, so a caller never gets a partly filled
 * binding.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.mine.R;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivitySelectAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final LayoutTextTitle lttTitle;

  private ActivitySelectAvatarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView avatarList, @NonNull LayoutTextTitle lttTitle) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.lttTitle = lttTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the parent, while
    // attaching is left to the next step so that bind receives the layout's own root rather than
    // the parent. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_select_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup goes avatarList first, then lttTitle; if avatarList is found but lttTitle is not, id
    // still holds R.id.lttTitle when the block is left, and only that view is named.
    missingId: {
      id = R.id.avatarList;
      RecyclerView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type fails here with
      // a ClassCastException instead of the missing-view message.
      return new ActivitySelectAvatarBinding((LinearLayoutCompat) rootView, avatarList, lttTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
