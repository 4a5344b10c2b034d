/*
 * Binds the activity_map_room layout, whose LinearLayoutCompat root holds a title view, a pull
 * menu, a pull menu list and a map view. Both inflate methods funnel into bind, which resolves the
 * four children by id in declaration order. It either returns a fully populated binding or throws
 * a NullPointerException naming the first absent id.
 */
package com.gardavia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.gardavia.app.home.R;
import com.gardavia.common.view.LayoutPullMenu;
import com.gardavia.common.view.LayoutPullMenuList;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivityMapRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutPullMenu lpmMenu;

  @NonNull
  public final LayoutPullMenuList lpmlMenu;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final MapView mapView;

  private ActivityMapRoomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutPullMenu lpmMenu, @NonNull LayoutPullMenuList lpmlMenu,
      @NonNull LayoutTextTitle lttTitle, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.lpmMenu = lpmMenu;
    this.lpmlMenu = lpmlMenu;
    this.lttTitle = lttTitle;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The parent only lends layout
    // params, and attaching is done manually afterwards.
    View root = inflater.inflate(R.layout.activity_map_room, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapRoomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null, so with lpmMenu and mapView both absent the error names
    // lpmMenu only.
    missingId: {
      id = R.id.lpmMenu;
      LayoutPullMenu lpmMenu = ViewBindings.findChildViewById(rootView, id);
      if (lpmMenu == null) {
        break missingId;
      }

      id = R.id.lpmlMenu;
      LayoutPullMenuList lpmlMenu = ViewBindings.findChildViewById(rootView, id);
      if (lpmlMenu == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Reached only after all four children were found; the root cast comes after the lookups.
      return new ActivityMapRoomBinding((LinearLayoutCompat) rootView, lpmMenu, lpmlMenu, lttTitle,
          mapView);
    }
    // Converts the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
