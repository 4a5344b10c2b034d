/*
 * Holds typed references to the views of the activity_map_peripheral_upport layout: a
 * CoordinatorLayout root with a title view, a map, five radio buttons, a LinearLayoutCompat and a
 * RecyclerView. Callers either inflate the layout with one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks up each child by id
 * in a fixed order and builds the instance only when all nine are found, so every public field is
 * non-null once an instance exists.
 */
package com.gardavia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.gardavia.app.home.R;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivityMapPeripheralUpportBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot. bind casts the view it receives to
   * CoordinatorLayout only after all lookups succeed, so a root of another type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatRadioButton acrbBus;

  @NonNull
  public final AppCompatRadioButton acrbHospital;

  @NonNull
  public final AppCompatRadioButton acrbMetra;

  @NonNull
  public final AppCompatRadioButton acrbSchool;

  @NonNull
  public final AppCompatRadioButton acrbStore;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayoutCompat rgSurroundType;

  @NonNull
  public final RecyclerView rvSurroundList;

  private ActivityMapPeripheralUpportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatRadioButton acrbBus, @NonNull AppCompatRadioButton acrbHospital,
      @NonNull AppCompatRadioButton acrbMetra, @NonNull AppCompatRadioButton acrbSchool,
      @NonNull AppCompatRadioButton acrbStore, @NonNull LayoutTextTitle lttTitle,
      @NonNull MapView mapView, @NonNull LinearLayoutCompat rgSurroundType,
      @NonNull RecyclerView rvSurroundList) {
    this.rootView = rootView;
    this.acrbBus = acrbBus;
    this.acrbHospital = acrbHospital;
    this.acrbMetra = acrbMetra;
    this.acrbSchool = acrbSchool;
    this.acrbStore = acrbStore;
    this.lttTitle = lttTitle;
    this.mapView = mapView;
    this.rgSurroundType = rgSurroundType;
    this.rvSurroundList = rvSurroundList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPeripheralUpportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPeripheralUpportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the inflater returns the layout root itself rather than
    // the parent, and attaching is done by hand below. A parent, when given, still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_map_peripheral_upport, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPeripheralUpportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. If both acrbBus and mapView are absent,
    // only acrbBus appears in the message.
    missingId: {
      id = R.id.acrbBus;
      AppCompatRadioButton acrbBus = ViewBindings.findChildViewById(rootView, id);
      if (acrbBus == null) {
        break missingId;
      }

      id = R.id.acrbHospital;
      AppCompatRadioButton acrbHospital = ViewBindings.findChildViewById(rootView, id);
      if (acrbHospital == null) {
        break missingId;
      }

      id = R.id.acrbMetra;
      AppCompatRadioButton acrbMetra = ViewBindings.findChildViewById(rootView, id);
      if (acrbMetra == null) {
        break missingId;
      }

      id = R.id.acrbSchool;
      AppCompatRadioButton acrbSchool = ViewBindings.findChildViewById(rootView, id);
      if (acrbSchool == null) {
        break missingId;
      }

      id = R.id.acrbStore;
      AppCompatRadioButton acrbStore = ViewBindings.findChildViewById(rootView, id);
      if (acrbStore == null) {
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

      id = R.id.rgSurroundType;
      LinearLayoutCompat rgSurroundType = ViewBindings.findChildViewById(rootView, id);
      if (rgSurroundType == null) {
        break missingId;
      }

      id = R.id.rvSurroundList;
      RecyclerView rvSurroundList = ViewBindings.findChildViewById(rootView, id);
      if (rvSurroundList == null) {
        break missingId;
      }

      // Runs only when all nine lookups have succeeded. The root cast comes last, so a missing
      // child is reported before a wrong root type.
      return new ActivityMapPeripheralUpportBinding((CoordinatorLayout) rootView, acrbBus,
          acrbHospital, acrbMetra, acrbSchool, acrbStore, lttTitle, mapView, rgSurroundType,
          rvSurroundList);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, for example a name ending in id/mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
