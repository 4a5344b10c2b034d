/*
 * Wraps the layout_menu_item_checkbox layout, a LinearLayoutCompat root holding two
 * AppCompatCheckBox children. bind looks up both checkboxes by id and aborts with the missing id's
 * resource name if either is absent. The root is then exposed twice, through getRoot and through
 * llcCheckBox. The inflate overloads inflate the layout, optionally attach it, and delegate to
 * bind.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutMenuItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox accbCheckbox;

  @NonNull
  public final AppCompatCheckBox accbText;

  /**
   * Holds the same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayoutCompat llcCheckBox;

  private LayoutMenuItemCheckboxBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox accbCheckbox, @NonNull AppCompatCheckBox accbText,
      @NonNull LinearLayoutCompat llcCheckBox) {
    this.rootView = rootView;
    this.accbCheckbox = accbCheckbox;
    this.accbText = accbText;
    this.llcCheckBox = llcCheckBox;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here provides layout params only; attachToParent true needs a non-null
    // parent for the add below.
    View root = inflater.inflate(R.layout.layout_menu_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuItemCheckboxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run accbCheckbox first, then accbText, and a null result breaks to the throw. If
    // both are missing, the message names accbCheckbox.
    missingId: {
      id = R.id.accbCheckbox;
      AppCompatCheckBox accbCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (accbCheckbox == null) {
        break missingId;
      }

      id = R.id.accbText;
      AppCompatCheckBox accbText = ViewBindings.findChildViewById(rootView, id);
      if (accbText == null) {
        break missingId;
      }

      // Child lookups search beneath rootView, so the view that is the root itself is taken by
      // cast instead; a non-LinearLayoutCompat root throws ClassCastException.
      LinearLayoutCompat llcCheckBox = (LinearLayoutCompat) rootView;

      return new LayoutMenuItemCheckboxBinding((LinearLayoutCompat) rootView, accbCheckbox,
          accbText, llcCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
