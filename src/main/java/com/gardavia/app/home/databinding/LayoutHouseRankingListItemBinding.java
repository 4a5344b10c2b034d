/*
 * Binds the layout_house_ranking_list_item layout, a ConstraintLayout root holding nine child
 * views, into typed public fields. inflate inflates the layout and passes its root to bind, and
 * bind can also be called on an existing root. bind resolves every child by id in a fixed order
 * and constructs the object only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id, so no instance ever has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.home.R;

public final class LayoutHouseRankingListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once from a view that bind has already checked against
   * null.
   */
  @NonNull
  public final AppCompatImageView acivRankingIcon;

  @NonNull
  public final AppCompatTextView actvArea;

  @NonNull
  public final AppCompatTextView actvHouseName;

  @NonNull
  public final AppCompatTextView actvLocation;

  @NonNull
  public final AppCompatTextView actvPrice;

  @NonNull
  public final AppCompatTextView actvPriceFront;

  @NonNull
  public final AppCompatTextView actvPriceUnit;

  @NonNull
  public final AppCompatTextView actvRankingText;

  @NonNull
  public final RelativeLayout rlIcon;

  /**
   * Private, so bind is the only producer; the argument order must match the call at the end of
   * bind, since seven of the parameters share the AppCompatTextView type and a swap would still
   * compile.
   */
  private LayoutHouseRankingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivRankingIcon, @NonNull AppCompatTextView actvArea,
      @NonNull AppCompatTextView actvHouseName, @NonNull AppCompatTextView actvLocation,
      @NonNull AppCompatTextView actvPrice, @NonNull AppCompatTextView actvPriceFront,
      @NonNull AppCompatTextView actvPriceUnit, @NonNull AppCompatTextView actvRankingText,
      @NonNull RelativeLayout rlIcon) {
    this.rootView = rootView;
    this.acivRankingIcon = acivRankingIcon;
    this.actvArea = actvArea;
    this.actvHouseName = actvHouseName;
    this.actvLocation = actvLocation;
    this.actvPrice = actvPrice;
    this.actvPriceFront = actvPriceFront;
    this.actvPriceUnit = actvPriceUnit;
    this.actvRankingText = actvRankingText;
    this.rlIcon = rlIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is not
   * attached.
   */
  @NonNull
  public static LayoutHouseRankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseRankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns this layout's root, which is what bind needs;
    // with true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_house_ranking_list_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseRankingListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // A null lookup breaks out to the throw below, skipping construction entirely.
    missingId: {
      id = R.id.acivRankingIcon;
      AppCompatImageView acivRankingIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivRankingIcon == null) {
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

      id = R.id.actvLocation;
      AppCompatTextView actvLocation = ViewBindings.findChildViewById(rootView, id);
      if (actvLocation == null) {
        break missingId;
      }

      // Lookup order decides what is reported, so a layout missing both actvPrice and
      // actvRankingText names actvPrice.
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

      id = R.id.actvRankingText;
      AppCompatTextView actvRankingText = ViewBindings.findChildViewById(rootView, id);
      if (actvRankingText == null) {
        break missingId;
      }

      id = R.id.rlIcon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new LayoutHouseRankingListItemBinding((ConstraintLayout) rootView, acivRankingIcon,
          actvArea, actvHouseName, actvLocation, actvPrice, actvPriceFront, actvPriceUnit,
          actvRankingText, rlIcon);
    }
    // Converts the numeric id into its full resource name, so the message identifies the view
    // rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
