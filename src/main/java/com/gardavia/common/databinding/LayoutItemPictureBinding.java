/*
 * Wraps the layout_item_picture layout, a RelativeLayout root with one required AppCompatImageView
 * child. Both inflate overloads end in bind. bind finds the image view by id and returns a binding
 * holding the root and that view, or throws with the id's resource name when the view is absent.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutItemPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView acivPicture;

  private LayoutItemPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivPicture) {
    this.rootView = rootView;
    this.acivPicture = acivPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // explicit addView that follows requires a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.layout_item_picture, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutItemPictureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Only acivPicture is looked up, so a failure always names that id; the lookup searches
    // beneath rootView, not rootView itself.
    missingId: {
      id = R.id.acivPicture;
      AppCompatImageView acivPicture = ViewBindings.findChildViewById(rootView, id);
      if (acivPicture == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new LayoutItemPictureBinding((RelativeLayout) rootView, acivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
