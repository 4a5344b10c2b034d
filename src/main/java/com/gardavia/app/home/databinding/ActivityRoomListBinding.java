/*
 * Binds the activity_room_list layout, whose SmartRefreshLayout root holds a title view, a
 * RadioGroup, five radio buttons and a RecyclerView. The inflate overloads both end in bind. bind
 * looks up eight children by id in a fixed order, takes the root itself as the refresh layout and
 * only then builds the instance. A missing child stops the lookups and raises a
 * NullPointerException naming that child's resource id.
 */
package com.gardavia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.home.R;
import com.gardavia.common.view.LayoutTextTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRoomListBinding implements ViewBinding {
  /**
   * Exposed through getRoot and also through sflRefresh, which holds the same reference.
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
  public final RadioGroup rgRoomType;

  @NonNull
  public final RecyclerView rvRoomTypeList;

  @NonNull
  public final SmartRefreshLayout sflRefresh;

  /**
   * Private, so bind is the only way in. The five radio button arguments share one type, so their
   * order here must match the call in bind.
   */
  private ActivityRoomListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatRadioButton acrbDoubleRoom, @NonNull AppCompatRadioButton acrbOneRoom,
      @NonNull AppCompatRadioButton acrbPentaRoom, @NonNull AppCompatRadioButton acrbQuadraRoom,
      @NonNull AppCompatRadioButton acrbTheBleRoom, @NonNull LayoutTextTitle lttTitle,
      @NonNull RadioGroup rgRoomType, @NonNull RecyclerView rvRoomTypeList,
      @NonNull SmartRefreshLayout sflRefresh) {
    this.rootView = rootView;
    this.acrbDoubleRoom = acrbDoubleRoom;
    this.acrbOneRoom = acrbOneRoom;
    this.acrbPentaRoom = acrbPentaRoom;
    this.acrbQuadraRoom = acrbQuadraRoom;
    this.acrbTheBleRoom = acrbTheBleRoom;
    this.lttTitle = lttTitle;
    this.rgRoomType = rgRoomType;
    this.rvRoomTypeList = rvRoomTypeList;
    this.sflRefresh = sflRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout root, which bind casts. Attaching happens
    // separately when asked.
    View root = inflater.inflate(R.layout.activity_room_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // With acrbOneRoom and rvRoomTypeList both absent, the exception names acrbOneRoom, the
    // earlier of the two lookups.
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

      id = R.id.rgRoomType;
      RadioGroup rgRoomType = ViewBindings.findChildViewById(rootView, id);
      if (rgRoomType == null) {
        break missingId;
      }

      id = R.id.rvRoomTypeList;
      RecyclerView rvRoomTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomTypeList == null) {
        break missingId;
      }

      // The root itself serves as the refresh layout. This cast runs only after every lookup has
      // succeeded, so a missing child is reported before a wrong root type.
      SmartRefreshLayout sflRefresh = (SmartRefreshLayout) rootView;

      // The root is passed twice, once as rootView and once as sflRefresh.
      return new ActivityRoomListBinding((SmartRefreshLayout) rootView, acrbDoubleRoom, acrbOneRoom,
          acrbPentaRoom, acrbQuadraRoom, acrbTheBleRoom, lttTitle, rgRoomType, rvRoomTypeList,
          sflRefresh);
    }
    // id holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
