/*
 * Gives typed access to the eleven child views of the layout_room_list_item layout, so callers
 * never look them up by ID themselves. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from bind on a hierarchy inflated elsewhere. bind searches for each
 * required child in a fixed order and stops at the first one it cannot find, raising an error that
 * names that ID. The private constructor runs only after every lookup succeeds, so no field of a
 * built binding is null, and the class holds no state beyond these final references.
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

public final class LayoutRoomListItemBinding implements ViewBinding {
  /**
   * Root of the item, typed as ConstraintLayout because bind casts the view it receives to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvCashBack;

  @NonNull
  public final AppCompatTextView actvCashBackFront1;

  @NonNull
  public final AppCompatTextView actvCashBackFront2;

  @NonNull
  public final AppCompatTextView actvFirstPay;

  @NonNull
  public final AppCompatTextView actvHouseName;

  @NonNull
  public final AppCompatTextView actvQuestion;

  @NonNull
  public final AppCompatTextView actvSloganText1;

  @NonNull
  public final AppCompatTextView actvTotalPrice;

  @NonNull
  public final LinearLayoutCompat llcSlogan1;

  @NonNull
  public final RelativeLayout rlIcon;

  /**
   * Called only from bind, after every argument has been checked against null.
   */
  private LayoutRoomListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvCashBack,
      @NonNull AppCompatTextView actvCashBackFront1, @NonNull AppCompatTextView actvCashBackFront2,
      @NonNull AppCompatTextView actvFirstPay, @NonNull AppCompatTextView actvHouseName,
      @NonNull AppCompatTextView actvQuestion, @NonNull AppCompatTextView actvSloganText1,
      @NonNull AppCompatTextView actvTotalPrice, @NonNull LinearLayoutCompat llcSlogan1,
      @NonNull RelativeLayout rlIcon) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.actvCashBack = actvCashBack;
    this.actvCashBackFront1 = actvCashBackFront1;
    this.actvCashBackFront2 = actvCashBackFront2;
    this.actvFirstPay = actvFirstPay;
    this.actvHouseName = actvHouseName;
    this.actvQuestion = actvQuestion;
    this.actvSloganText1 = actvSloganText1;
    this.actvTotalPrice = actvTotalPrice;
    this.llcSlogan1 = llcSlogan1;
    this.rlIcon = rlIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received; on the inflate path that is the newly inflated item root,
    // never the parent.
    return rootView;
  }

  @NonNull
  public static LayoutRoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the inflater creates no layout params for
    // the root from its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params for the root, and
    // attaching is left to the check below, so root is the item view itself rather than parent.
    View root = inflater.inflate(R.layout.layout_room_list_item, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID to id before searching, so a break leaves id naming the first
    // missing view; for example, if acivIcon is found but actvCashBack is not, the error names
    // actvCashBack and the nine later lookups never run.
    missingId: {
      id = R.id.acivIcon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actvCashBack;
      AppCompatTextView actvCashBack = ViewBindings.findChildViewById(rootView, id);
      if (actvCashBack == null) {
        break missingId;
      }

      id = R.id.actvCashBackFront1;
      AppCompatTextView actvCashBackFront1 = ViewBindings.findChildViewById(rootView, id);
      if (actvCashBackFront1 == null) {
        break missingId;
      }

      id = R.id.actvCashBackFront2;
      AppCompatTextView actvCashBackFront2 = ViewBindings.findChildViewById(rootView, id);
      if (actvCashBackFront2 == null) {
        break missingId;
      }

      id = R.id.actvFirstPay;
      AppCompatTextView actvFirstPay = ViewBindings.findChildViewById(rootView, id);
      if (actvFirstPay == null) {
        break missingId;
      }

      id = R.id.actvHouseName;
      AppCompatTextView actvHouseName = ViewBindings.findChildViewById(rootView, id);
      if (actvHouseName == null) {
        break missingId;
      }

      id = R.id.actvQuestion;
      AppCompatTextView actvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (actvQuestion == null) {
        break missingId;
      }

      id = R.id.actvSloganText1;
      AppCompatTextView actvSloganText1 = ViewBindings.findChildViewById(rootView, id);
      if (actvSloganText1 == null) {
        break missingId;
      }

      id = R.id.actvTotalPrice;
      AppCompatTextView actvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (actvTotalPrice == null) {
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

      // The cast throws ClassCastException unless rootView is itself a ConstraintLayout, so bind
      // needs the item root, not an ancestor that merely contains it.
      return new LayoutRoomListItemBinding((ConstraintLayout) rootView, acivIcon, actvCashBack,
          actvCashBackFront1, actvCashBackFront2, actvFirstPay, actvHouseName, actvQuestion,
          actvSloganText1, actvTotalPrice, llcSlogan1, rlIcon);
    }
    // getResourceName converts the numeric ID into its full package:type/entry name so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
