/*
 * Binds the activity_room_detail layout, whose SmartRefreshLayout root holds a button, an image
 * view, seventeen text views, a flow layout, a linear container, a title view, two relative
 * containers and a ViewPager2. Instances come only from bind, reached either directly or through
 * the inflate overloads. bind checks twenty-three child ids in a fixed order before building the
 * instance. The root is stored twice: as rootView for getRoot and as the public sflRefresh field,
 * both pointing to the same object.
 */
package com.gardavia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.library.AutoFlowLayout;
import com.gardavia.app.home.R;
import com.gardavia.common.view.LayoutTextTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRoomDetailBinding implements ViewBinding {
  /**
   * Same object as sflRefresh, because bind passes the cast root in both argument positions.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatButton acbFreeCar;

  @NonNull
  public final AppCompatImageView acivPlay;

  @NonNull
  public final AppCompatTextView actvArea;

  @NonNull
  public final AppCompatTextView actvBelongBuilding;

  @NonNull
  public final AppCompatTextView actvCashCount;

  @NonNull
  public final AppCompatTextView actvIndex;

  @NonNull
  public final AppCompatTextView actvInsideArea;

  @NonNull
  public final AppCompatTextView actvOrientation;

  @NonNull
  public final AppCompatTextView actvPicture;

  @NonNull
  public final AppCompatTextView actvPrice;

  @NonNull
  public final AppCompatTextView actvQuestion1;

  @NonNull
  public final AppCompatTextView actvQuestion2;

  @NonNull
  public final AppCompatTextView actvRoomCount;

  @NonNull
  public final AppCompatTextView actvRoomDesc;

  @NonNull
  public final AppCompatTextView actvTotalPrice;

  @NonNull
  public final AppCompatTextView actvUnit;

  @NonNull
  public final AppCompatTextView actvVideo;

  @NonNull
  public final AutoFlowLayout aflLabelList;

  @NonNull
  public final LinearLayoutCompat llcToggle;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final RelativeLayout rlCashBackContainer;

  @NonNull
  public final RelativeLayout rlVpContainer;

  /**
   * This is the root itself rather than a child, so bind never looks it up by id and it can never
   * be named in a missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout sflRefresh;

  @NonNull
  public final ViewPager2 vpMedia;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind
   * exactly: most arguments share the AppCompatTextView type, so a swapped pair would still
   * compile and bind the wrong views.
   */
  private ActivityRoomDetailBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatButton acbFreeCar, @NonNull AppCompatImageView acivPlay,
      @NonNull AppCompatTextView actvArea, @NonNull AppCompatTextView actvBelongBuilding,
      @NonNull AppCompatTextView actvCashCount, @NonNull AppCompatTextView actvIndex,
      @NonNull AppCompatTextView actvInsideArea, @NonNull AppCompatTextView actvOrientation,
      @NonNull AppCompatTextView actvPicture, @NonNull AppCompatTextView actvPrice,
      @NonNull AppCompatTextView actvQuestion1, @NonNull AppCompatTextView actvQuestion2,
      @NonNull AppCompatTextView actvRoomCount, @NonNull AppCompatTextView actvRoomDesc,
      @NonNull AppCompatTextView actvTotalPrice, @NonNull AppCompatTextView actvUnit,
      @NonNull AppCompatTextView actvVideo, @NonNull AutoFlowLayout aflLabelList,
      @NonNull LinearLayoutCompat llcToggle, @NonNull LayoutTextTitle lttTitle,
      @NonNull RelativeLayout rlCashBackContainer, @NonNull RelativeLayout rlVpContainer,
      @NonNull SmartRefreshLayout sflRefresh, @NonNull ViewPager2 vpMedia) {
    this.rootView = rootView;
    this.acbFreeCar = acbFreeCar;
    this.acivPlay = acivPlay;
    this.actvArea = actvArea;
    this.actvBelongBuilding = actvBelongBuilding;
    this.actvCashCount = actvCashCount;
    this.actvIndex = actvIndex;
    this.actvInsideArea = actvInsideArea;
    this.actvOrientation = actvOrientation;
    this.actvPicture = actvPicture;
    this.actvPrice = actvPrice;
    this.actvQuestion1 = actvQuestion1;
    this.actvQuestion2 = actvQuestion2;
    this.actvRoomCount = actvRoomCount;
    this.actvRoomDesc = actvRoomDesc;
    this.actvTotalPrice = actvTotalPrice;
    this.actvUnit = actvUnit;
    this.actvVideo = actvVideo;
    this.aflLabelList = aflLabelList;
    this.llcToggle = llcToggle;
    this.lttTitle = lttTitle;
    this.rlCashBackContainer = rlCashBackContainer;
    this.rlVpContainer = rlVpContainer;
    this.sflRefresh = sflRefresh;
    this.vpMedia = vpMedia;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the SmartRefreshLayout root instead of the parent. bind
    // needs that root for its casts.
    View root = inflater.inflate(R.layout.activity_room_detail, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Twenty-three lookups run in this order and the first null ends the block. For example, a
    // layout lacking both actvPrice and vpMedia reports only actvPrice.
    missingId: {
      id = R.id.acbFreeCar;
      AppCompatButton acbFreeCar = ViewBindings.findChildViewById(rootView, id);
      if (acbFreeCar == null) {
        break missingId;
      }

      id = R.id.acivPlay;
      AppCompatImageView acivPlay = ViewBindings.findChildViewById(rootView, id);
      if (acivPlay == null) {
        break missingId;
      }

      id = R.id.actvArea;
      AppCompatTextView actvArea = ViewBindings.findChildViewById(rootView, id);
      if (actvArea == null) {
        break missingId;
      }

      id = R.id.actvBelongBuilding;
      AppCompatTextView actvBelongBuilding = ViewBindings.findChildViewById(rootView, id);
      if (actvBelongBuilding == null) {
        break missingId;
      }

      id = R.id.actvCashCount;
      AppCompatTextView actvCashCount = ViewBindings.findChildViewById(rootView, id);
      if (actvCashCount == null) {
        break missingId;
      }

      id = R.id.actvIndex;
      AppCompatTextView actvIndex = ViewBindings.findChildViewById(rootView, id);
      if (actvIndex == null) {
        break missingId;
      }

      id = R.id.actvInsideArea;
      AppCompatTextView actvInsideArea = ViewBindings.findChildViewById(rootView, id);
      if (actvInsideArea == null) {
        break missingId;
      }

      id = R.id.actvOrientation;
      AppCompatTextView actvOrientation = ViewBindings.findChildViewById(rootView, id);
      if (actvOrientation == null) {
        break missingId;
      }

      id = R.id.actvPicture;
      AppCompatTextView actvPicture = ViewBindings.findChildViewById(rootView, id);
      if (actvPicture == null) {
        break missingId;
      }

      id = R.id.actvPrice;
      AppCompatTextView actvPrice = ViewBindings.findChildViewById(rootView, id);
      if (actvPrice == null) {
        break missingId;
      }

      id = R.id.actvQuestion1;
      AppCompatTextView actvQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (actvQuestion1 == null) {
        break missingId;
      }

      id = R.id.actvQuestion2;
      AppCompatTextView actvQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (actvQuestion2 == null) {
        break missingId;
      }

      id = R.id.actvRoomCount;
      AppCompatTextView actvRoomCount = ViewBindings.findChildViewById(rootView, id);
      if (actvRoomCount == null) {
        break missingId;
      }

      id = R.id.actvRoomDesc;
      AppCompatTextView actvRoomDesc = ViewBindings.findChildViewById(rootView, id);
      if (actvRoomDesc == null) {
        break missingId;
      }

      id = R.id.actvTotalPrice;
      AppCompatTextView actvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (actvTotalPrice == null) {
        break missingId;
      }

      id = R.id.actvUnit;
      AppCompatTextView actvUnit = ViewBindings.findChildViewById(rootView, id);
      if (actvUnit == null) {
        break missingId;
      }

      id = R.id.actvVideo;
      AppCompatTextView actvVideo = ViewBindings.findChildViewById(rootView, id);
      if (actvVideo == null) {
        break missingId;
      }

      id = R.id.aflLabelList;
      AutoFlowLayout aflLabelList = ViewBindings.findChildViewById(rootView, id);
      if (aflLabelList == null) {
        break missingId;
      }

      id = R.id.llcToggle;
      LinearLayoutCompat llcToggle = ViewBindings.findChildViewById(rootView, id);
      if (llcToggle == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.rlCashBackContainer;
      RelativeLayout rlCashBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCashBackContainer == null) {
        break missingId;
      }

      id = R.id.rlVpContainer;
      RelativeLayout rlVpContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVpContainer == null) {
        break missingId;
      }

      // The root doubles as the refresh layout. This cast runs before the vpMedia lookup, so a
      // root of the wrong type throws ClassCastException even if vpMedia is also missing.
      SmartRefreshLayout sflRefresh = (SmartRefreshLayout) rootView;

      id = R.id.vpMedia;
      ViewPager2 vpMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpMedia == null) {
        break missingId;
      }

      // sflRefresh and the cast rootView are the same reference, passed in two argument positions.
      return new ActivityRoomDetailBinding((SmartRefreshLayout) rootView, acbFreeCar, acivPlay,
          actvArea, actvBelongBuilding, actvCashCount, actvIndex, actvInsideArea, actvOrientation,
          actvPicture, actvPrice, actvQuestion1, actvQuestion2, actvRoomCount, actvRoomDesc,
          actvTotalPrice, actvUnit, actvVideo, aflLabelList, llcToggle, lttTitle, rlCashBackContainer,
          rlVpContainer, sflRefresh, vpMedia);
    }
    // Builds the message from id as it stood at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
