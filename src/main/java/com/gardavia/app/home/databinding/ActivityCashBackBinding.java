/*
 * Binds the activity_cash_back layout to typed view references. The inflate overloads build the
 * view tree and pass its root to bind, which looks up each required child by id and hands them to
 * the private constructor. The root must itself be a SmartRefreshLayout, and both getRoot and the
 * sflRefresh field expose it, so they name the same object. Lookups stop at the first absent id,
 * and bind then throws instead of returning a partly filled binding, so every public field is
 * non-null once an instance exists.
 */
package com.gardavia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gardavia.app.home.R;
import com.gardavia.common.view.LayoutTextTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances are fixed holders: every field is final and is assigned once in the private
 * constructor, which only bind calls.
 */
public final class ActivityCashBackBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatRadioButton acrbDoubleRoom;

  @NonNull
  public final AppCompatRadioButton acrbOneRoom;

  @NonNull
  public final AppCompatRadioButton acrbPentaRoom;

  @NonNull
  public final AppCompatRadioButton acrbQuadraRoom;

  @NonNull
  public final AppCompatRadioButton acrbTheBleRoom;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final RadioGroup rgRoomType;

  @NonNull
  public final RelativeLayout rlVpContainer;

  @NonNull
  public final RecyclerView rvHouseList;

  /**
   * Not found by id: bind assigns it the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final SmartRefreshLayout sflRefresh;

  @NonNull
  public final ViewPager2 vpBanner;

  private ActivityCashBackBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatRadioButton acrbDoubleRoom, @NonNull AppCompatRadioButton acrbOneRoom,
      @NonNull AppCompatRadioButton acrbPentaRoom, @NonNull AppCompatRadioButton acrbQuadraRoom,
      @NonNull AppCompatRadioButton acrbTheBleRoom, @NonNull LayoutTextTitle lttTitle,
      @NonNull MagicIndicator miIndicator, @NonNull RadioGroup rgRoomType,
      @NonNull RelativeLayout rlVpContainer, @NonNull RecyclerView rvHouseList,
      @NonNull SmartRefreshLayout sflRefresh, @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.acrbDoubleRoom = acrbDoubleRoom;
    this.acrbOneRoom = acrbOneRoom;
    this.acrbPentaRoom = acrbPentaRoom;
    this.acrbQuadraRoom = acrbQuadraRoom;
    this.acrbTheBleRoom = acrbTheBleRoom;
    this.lttTitle = lttTitle;
    this.miIndicator = miIndicator;
    this.rgRoomType = rgRoomType;
    this.rlVpContainer = rlVpContainer;
    this.rvHouseList = rvHouseList;
    this.sflRefresh = sflRefresh;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot is false so attaching happens only in the step below; with attachToParent true,
    // the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cash_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call and
    // leaving id equal to the id that was not found. Because the lookups run in this order, the
    // first absent view is the one reported, even when later ones are also missing.
    missingId: {
      id = R.id.acrbDoubleRoom;
      AppCompatRadioButton acrbDoubleRoom = ViewBindings.findChildViewById(rootView, id);
      if (acrbDoubleRoom == null) {
        break missingId;
      }

      id = R.id.acrbOneRoom;
      AppCompatRadioButton acrbOneRoom = ViewBindings.findChildViewById(rootView, id);
      if (acrbOneRoom == null) {
        break missingId;
      }

      id = R.id.acrbPentaRoom;
      AppCompatRadioButton acrbPentaRoom = ViewBindings.findChildViewById(rootView, id);
      if (acrbPentaRoom == null) {
        break missingId;
      }

      id = R.id.acrbQuadraRoom;
      AppCompatRadioButton acrbQuadraRoom = ViewBindings.findChildViewById(rootView, id);
      if (acrbQuadraRoom == null) {
        break missingId;
      }

      id = R.id.acrbTheBleRoom;
      AppCompatRadioButton acrbTheBleRoom = ViewBindings.findChildViewById(rootView, id);
      if (acrbTheBleRoom == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.miIndicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.rgRoomType;
      RadioGroup rgRoomType = ViewBindings.findChildViewById(rootView, id);
      if (rgRoomType == null) {
        break missingId;
      }

      id = R.id.rlVpContainer;
      RelativeLayout rlVpContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVpContainer == null) {
        break missingId;
      }

      id = R.id.rvHouseList;
      RecyclerView rvHouseList = ViewBindings.findChildViewById(rootView, id);
      if (rvHouseList == null) {
        break missingId;
      }

      // This cast runs before the vpBanner lookup, so a root that is not a SmartRefreshLayout
      // fails with ClassCastException even if vpBanner is also missing.
      SmartRefreshLayout sflRefresh = (SmartRefreshLayout) rootView;

      id = R.id.vpBanner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      return new ActivityCashBackBinding((SmartRefreshLayout) rootView, acrbDoubleRoom,
          acrbOneRoom, acrbPentaRoom, acrbQuadraRoom, acrbTheBleRoom, lttTitle, miIndicator,
          rgRoomType, rlVpContainer, rvHouseList, sflRefresh, vpBanner);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
