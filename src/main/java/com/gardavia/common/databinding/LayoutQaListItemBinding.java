/*
 * Binds the layout_qa_list_item layout to thirteen typed views: ten text views, a relative layout,
 * a linear layout and a circular avatar image. inflate creates the view tree and passes it to
 * bind, and bind can also be called directly on a root built elsewhere. bind resolves the thirteen
 * ids one after another and constructs the binding only after every lookup returns a view. If any
 * lookup fails, it throws with the name of the first id not found. Nothing changes after
 * construction, so each binding describes one view tree.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutQaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView aNum;

  @NonNull
  public final AppCompatTextView actvAddress;

  @NonNull
  public final AppCompatTextView actvCity;

  @NonNull
  public final AppCompatTextView actvCityPrice;

  @NonNull
  public final AppCompatTextView actvContent;

  @NonNull
  public final AppCompatTextView actvLabel1;

  @NonNull
  public final AppCompatTextView actvLabel2;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final RelativeLayout addressRl;

  @NonNull
  public final LinearLayoutCompat avatarLl;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final AppCompatTextView cNum;

  /**
   * Private, so instances come only from bind, which passes each argument after checking that it
   * is not null.
   */
  private LayoutQaListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView aNum, @NonNull AppCompatTextView actvAddress,
      @NonNull AppCompatTextView actvCity, @NonNull AppCompatTextView actvCityPrice,
      @NonNull AppCompatTextView actvContent, @NonNull AppCompatTextView actvLabel1,
      @NonNull AppCompatTextView actvLabel2, @NonNull AppCompatTextView actvName,
      @NonNull AppCompatTextView actvTitle, @NonNull RelativeLayout addressRl,
      @NonNull LinearLayoutCompat avatarLl, @NonNull CircleImageView avatarView,
      @NonNull AppCompatTextView cNum) {
    this.rootView = rootView;
    this.aNum = aNum;
    this.actvAddress = actvAddress;
    this.actvCity = actvCity;
    this.actvCityPrice = actvCityPrice;
    this.actvContent = actvContent;
    this.actvLabel1 = actvLabel1;
    this.actvLabel2 = actvLabel2;
    this.actvName = actvName;
    this.actvTitle = actvTitle;
    this.addressRl = addressRl;
    this.avatarLl = avatarLl;
    this.avatarView = avatarView;
    this.cNum = cNum;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is detached and its root has no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item root itself rather than parent.
    View root = inflater.inflate(R.layout.layout_qa_list_item, parent, false);
    // When attachToParent is true, parent must be non-null for this step; the root is appended as
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, so if actvCity and cNum are both missing, the exception names
    // actvCity, the earlier of the two.
    missingId: {
      id = R.id.aNum;
      AppCompatTextView aNum = ViewBindings.findChildViewById(rootView, id);
      if (aNum == null) {
        break missingId;
      }

      id = R.id.actvAddress;
      AppCompatTextView actvAddress = ViewBindings.findChildViewById(rootView, id);
      if (actvAddress == null) {
        break missingId;
      }

      id = R.id.actvCity;
      AppCompatTextView actvCity = ViewBindings.findChildViewById(rootView, id);
      if (actvCity == null) {
        break missingId;
      }

      id = R.id.actvCityPrice;
      AppCompatTextView actvCityPrice = ViewBindings.findChildViewById(rootView, id);
      if (actvCityPrice == null) {
        break missingId;
      }

      id = R.id.actvContent;
      AppCompatTextView actvContent = ViewBindings.findChildViewById(rootView, id);
      if (actvContent == null) {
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

      id = R.id.actvName;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actvTitle;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.addressRl;
      RelativeLayout addressRl = ViewBindings.findChildViewById(rootView, id);
      if (addressRl == null) {
        break missingId;
      }

      id = R.id.avatarLl;
      LinearLayoutCompat avatarLl = ViewBindings.findChildViewById(rootView, id);
      if (avatarLl == null) {
        break missingId;
      }

      id = R.id.avatarView;
      // A view with this id that is not a CircleImageView causes ClassCastException at this
      // assignment rather than the missing-view exception.
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cNum;
      AppCompatTextView cNum = ViewBindings.findChildViewById(rootView, id);
      if (cNum == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat; any other root type fails with ClassCastException
      // at this cast.
      return new LayoutQaListItemBinding((LinearLayoutCompat) rootView, aNum, actvAddress, actvCity,
          actvCityPrice, actvContent, actvLabel1, actvLabel2, actvName, actvTitle, addressRl,
          avatarLl, avatarView, cNum);
    }
    // Only reached through a break, so id is the one whose lookup returned null; getResourceName
    // renders it as a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
