/*
 * Binds the item_custom_map_room_bottom layout, a ConstraintLayout root with fifteen child views,
 * into typed public fields. Callers go through inflate, which inflates the layout and hands its
 * root to bind, or call bind on a view they already have. bind resolves the children one by one by
 * id in a fixed order and builds the object through the private constructor only when every lookup
 * found a view. The first lookup that comes back null ends the sequence and raises a
 * NullPointerException carrying that view's resource name, so a partly bound object is never
 * returned.
 */
package com.gardavia.app.home.databinding;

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

import com.gardavia.app.home.R;

public final class ItemCustomMapRoomBottomBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once; bind hands the constructor only views it has checked
   * against null, so each field is non-null for the life of the object.
   */
  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatImageView acivLike;

  @NonNull
  public final AppCompatTextView actvArea;

  @NonNull
  public final AppCompatTextView actvHouseName;

  /**
   * The three label views are separate fields, each looked up and null-checked on its own, so a
   * layout lacking any one of them fails binding.
   */
  @NonNull
  public final AppCompatTextView actvLabel1;

  @NonNull
  public final AppCompatTextView actvLabel2;

  @NonNull
  public final AppCompatTextView actvLabel3;

  @NonNull
  public final AppCompatTextView actvLocation;

  @NonNull
  public final AppCompatTextView actvPrice;

  @NonNull
  public final AppCompatTextView actvPriceFront;

  @NonNull
  public final AppCompatTextView actvPriceUnit;

  @NonNull
  public final AppCompatTextView actvSaleStatus;

  @NonNull
  public final AppCompatTextView actvSloganText;

  @NonNull
  public final LinearLayoutCompat llcSlogan;

  @NonNull
  public final RelativeLayout rlIcon;

  /**
   * Private, so bind is the only producer; the argument order here must match the call at the end
   * of bind, because most parameters share the AppCompatTextView type and a swap would still
   * compile.
   */
  private ItemCustomMapRoomBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatImageView acivLike,
      @NonNull AppCompatTextView actvArea, @NonNull AppCompatTextView actvHouseName,
      @NonNull AppCompatTextView actvLabel1, @NonNull AppCompatTextView actvLabel2,
      @NonNull AppCompatTextView actvLabel3, @NonNull AppCompatTextView actvLocation,
      @NonNull AppCompatTextView actvPrice, @NonNull AppCompatTextView actvPriceFront,
      @NonNull AppCompatTextView actvPriceUnit, @NonNull AppCompatTextView actvSaleStatus,
      @NonNull AppCompatTextView actvSloganText, @NonNull LinearLayoutCompat llcSlogan,
      @NonNull RelativeLayout rlIcon) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.acivLike = acivLike;
    this.actvArea = actvArea;
    this.actvHouseName = actvHouseName;
    this.actvLabel1 = actvLabel1;
    this.actvLabel2 = actvLabel2;
    this.actvLabel3 = actvLabel3;
    this.actvLocation = actvLocation;
    this.actvPrice = actvPrice;
    this.actvPriceFront = actvPriceFront;
    this.actvPriceUnit = actvPriceUnit;
    this.actvSaleStatus = actvSaleStatus;
    this.actvSloganText = actvSloganText;
    this.llcSlogan = llcSlogan;
    this.rlIcon = rlIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent provides layout params and nothing is
   * attached.
   */
  @NonNull
  public static ItemCustomMapRoomBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomMapRoomBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root rather than the parent, which is
    // the view bind must receive; a non-null parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.item_custom_map_room_bottom, parent, false);
    // When true, the root is added by hand; parent must then be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomMapRoomBottomBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Each null result breaks to the code after this block; id is reassigned before every lookup,
    // so it names the one that failed.
    missingId: {
      // With fifteen lookups in sequence, a layout missing both acivLike and rlIcon reports only
      // acivLike, the earlier of the two.
      id = R.id.acivIcon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.acivLike;
      AppCompatImageView acivLike = ViewBindings.findChildViewById(rootView, id);
      if (acivLike == null) {
        break missingId;
      }

      id = R.id.actvArea;
      AppCompatTextView actvArea = ViewBindings.findChildViewById(rootView, id);
      if (actvArea == null) {
        break missingId;
      }

      id = R.id.actvHouseName;
      AppCompatTextView actvHouseName = ViewBindings.findChildViewById(rootView, id);
      if (actvHouseName == null) {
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

      id = R.id.actvLocation;
      AppCompatTextView actvLocation = ViewBindings.findChildViewById(rootView, id);
      if (actvLocation == null) {
        break missingId;
      }

      id = R.id.actvPrice;
      AppCompatTextView actvPrice = ViewBindings.findChildViewById(rootView, id);
      if (actvPrice == null) {
        break missingId;
      }

      id = R.id.actvPriceFront;
      AppCompatTextView actvPriceFront = ViewBindings.findChildViewById(rootView, id);
      if (actvPriceFront == null) {
        break missingId;
      }

      id = R.id.actvPriceUnit;
      AppCompatTextView actvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (actvPriceUnit == null) {
        break missingId;
      }

      id = R.id.actvSaleStatus;
      AppCompatTextView actvSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (actvSaleStatus == null) {
        break missingId;
      }

      id = R.id.actvSloganText;
      AppCompatTextView actvSloganText = ViewBindings.findChildViewById(rootView, id);
      if (actvSloganText == null) {
        break missingId;
      }

      id = R.id.llcSlogan;
      // findChildViewById returns a type inferred from the variable, so a view of another class
      // under this id would fail here with ClassCastException instead of reaching the null check.
      LinearLayoutCompat llcSlogan = ViewBindings.findChildViewById(rootView, id);
      if (llcSlogan == null) {
        break missingId;
      }

      id = R.id.rlIcon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new ItemCustomMapRoomBottomBinding((ConstraintLayout) rootView, acivIcon, acivLike,
          actvArea, actvHouseName, actvLabel1, actvLabel2, actvLabel3, actvLocation, actvPrice,
          actvPriceFront, actvPriceUnit, actvSaleStatus, actvSloganText, llcSlogan, rlIcon);
    }
    // A missing actvPrice, for example, is reported by its package-qualified resource name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
