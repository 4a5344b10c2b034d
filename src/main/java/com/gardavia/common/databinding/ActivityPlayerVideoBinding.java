/*
 * Binds the video player screen, a LinearLayout root with a title view and a JzvdStd player, to
 * typed final fields. Inflating the layout and then calling bind gives a binding only if both
 * children are found by ID. If one is missing, bind throws an exception that names the first
 * absent ID.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.gardavia.common.R;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivityPlayerVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final JzvdStd mJzvdPlayer;

  private ActivityPlayerVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTextTitle lttTitle, @NonNull JzvdStd mJzvdPlayer) {
    this.rootView = rootView;
    this.lttTitle = lttTitle;
    this.mJzvdPlayer = mJzvdPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_player_video, parent, false);
    // Adding the view by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is updated before each lookup, so after a break it holds the ID of the view that was not
    // found.
    missingId: {
      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.mJzvdPlayer;
      JzvdStd mJzvdPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mJzvdPlayer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPlayerVideoBinding((LinearLayout) rootView, lttTitle, mJzvdPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
