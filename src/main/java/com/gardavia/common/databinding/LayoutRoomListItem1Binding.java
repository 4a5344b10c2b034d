/*
 * Binds the layout_room_list_item1 layout, whose root is a ConstraintLayout, to fourteen typed
 * views: an image view, ten text views, two linear layouts and a relative layout. The inflate
 * overloads create the tree and hand it to bind, and bind may also wrap a root that already
 * exists. bind tries the fourteen ids in declaration order and builds the binding only when none
 * is missing. Otherwise it throws naming the first absent id. All references are final and fixed
 * to the tree passed to bind.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutRoomListItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvArea;

  @NonNull
  public final AppCompatTextView actvCashBack;

  @NonNull
  public final AppCompatTextView actvCashBackSlogan;

  @NonNull
  public final AppCompatTextView actvLabel1;

  @NonNull
  public final AppCompatTextView actvLabel2;

  @NonNull
  public final AppCompatTextView actvLabel3;

  @NonNull
  public final AppCompatTextView actvRoomType;

  @NonNull
  public final AppCompatTextView actvSaleStatus;

  @NonNull
  public final AppCompatTextView actvTotalPrice1;

  @NonNull
  public final AppCompatTextView actvTotalPrice2;

  @NonNull
  public final LinearLayoutCompat llcLabels;

  @NonNull
  public final LinearLayoutCompat llcSlogan1;

  @NonNull
  public final RelativeLayout rlIcon;

  /**
   * Private; bind is the only caller and passes it only views it has already found.
   */
  private LayoutRoomListItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvArea,
      @NonNull AppCompatTextView actvCashBack, @NonNull AppCompatTextView actvCashBackSlogan,
      @NonNull AppCompatTextView actvLabel1, @NonNull AppCompatTextView actvLabel2,
      @NonNull AppCompatTextView actvLabel3, @NonNull AppCompatTextView actvRoomType,
      @NonNull AppCompatTextView actvSaleStatus, @NonNull AppCompatTextView actvTotalPrice1,
      @NonNull AppCompatTextView actvTotalPrice2, @NonNull LinearLayoutCompat llcLabels,
      @NonNull LinearLayoutCompat llcSlogan1, @NonNull RelativeLayout rlIcon) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.actvArea = actvArea;
    this.actvCashBack = actvCashBack;
    this.actvCashBackSlogan = actvCashBackSlogan;
    this.actvLabel1 = actvLabel1;
    this.actvLabel2 = actvLabel2;
    this.actvLabel3 = actvLabel3;
    this.actvRoomType = actvRoomType;
    this.actvSaleStatus = actvSaleStatus;
    this.actvTotalPrice1 = actvTotalPrice1;
    this.actvTotalPrice2 = actvTotalPrice2;
    this.llcLabels = llcLabels;
    this.llcSlogan1 = llcSlogan1;
    this.rlIcon = rlIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params and no attachment, so the caller must
    // add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params for that container, while
    // false keeps the returned view as the item root.
    View root = inflater.inflate(R.layout.layout_room_list_item1, parent, false);
    // When attachToParent is true, parent has to be non-null; the root then goes to the end of
    // parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomListItem1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if only rlIcon is absent, all thirteen earlier lookups succeed and the message
    // names rlIcon; if actvArea is also absent, actvArea is reported instead.
    missingId: {
      id = R.id.acivIcon;
      // A view found under this id but of another type makes this assignment throw
      // ClassCastException, not the missing-view exception.
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actvArea;
      AppCompatTextView actvArea = ViewBindings.findChildViewById(rootView, id);
      if (actvArea == null) {
        break missingId;
      }

      id = R.id.actvCashBack;
      AppCompatTextView actvCashBack = ViewBindings.findChildViewById(rootView, id);
      if (actvCashBack == null) {
        break missingId;
      }

      id = R.id.actvCashBackSlogan;
      AppCompatTextView actvCashBackSlogan = ViewBindings.findChildViewById(rootView, id);
      if (actvCashBackSlogan == null) {
        break missingId;
      }

      id = R.id.actvLabel1;
      AppCompatTextView actvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (actvLabel1 == null) {
        break missingId;
      }

      id = R.id.actvLabel2;
      AppCompatTextView actvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (actvLabel2 == null) {
        break missingId;
      }

      id = R.id.actvLabel3;
      AppCompatTextView actvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (actvLabel3 == null) {
        break missingId;
      }

      id = R.id.actvRoomType;
      AppCompatTextView actvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (actvRoomType == null) {
        break missingId;
      }

      id = R.id.actvSaleStatus;
      AppCompatTextView actvSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (actvSaleStatus == null) {
        break missingId;
      }

      id = R.id.actvTotalPrice1;
      AppCompatTextView actvTotalPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (actvTotalPrice1 == null) {
        break missingId;
      }

      id = R.id.actvTotalPrice2;
      AppCompatTextView actvTotalPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (actvTotalPrice2 == null) {
        break missingId;
      }

      id = R.id.llcLabels;
      LinearLayoutCompat llcLabels = ViewBindings.findChildViewById(rootView, id);
      if (llcLabels == null) {
        break missingId;
      }

      id = R.id.llcSlogan1;
      LinearLayoutCompat llcSlogan1 = ViewBindings.findChildViewById(rootView, id);
      if (llcSlogan1 == null) {
        break missingId;
      }

      id = R.id.rlIcon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutRoomListItem1Binding((ConstraintLayout) rootView, acivIcon, actvArea,
          actvCashBack, actvCashBackSlogan, actvLabel1, actvLabel2, actvLabel3, actvRoomType,
          actvSaleStatus, actvTotalPrice1, actvTotalPrice2, llcLabels, llcSlogan1, rlIcon);
    }
    // Runs only after a break, so id is the failed lookup; getResourceName converts the int into
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException with that name appended, so the crash message points
    // straight at the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
