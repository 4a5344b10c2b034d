/*
 * Binds the map_infowindow_floor layout, a LinearLayout root holding a TextView and a nested
 * LinearLayout, to the fields name and navigation. inflate creates the view and binds it; bind
 * throws an error naming the first of the two IDs it cannot find.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class MapInfowindowFloorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout navigation;

  private MapInfowindowFloorBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull LinearLayout navigation) {
    this.rootView = rootView;
    this.name = name;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfowindowFloorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfowindowFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated LinearLayout rather than parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.map_infowindow_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfowindowFloorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If name is missing, id still holds its ID and navigation is never looked up.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new MapInfowindowFloorBinding((LinearLayout) rootView, name, navigation);
    }
    // Resolves the ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
