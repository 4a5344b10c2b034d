/*
 * Binds the pre-appointment dialog layout to typed final fields. The layout is a
 * LinearLayoutCompat root with two image views, four text views and a nested LinearLayoutCompat.
 * inflate builds the tree and bind looks up all seven children by ID. bind constructs the binding
 * only when every lookup succeeds, and otherwise throws an exception naming the first missing ID.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutDialogAppointmentPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvBook;

  @NonNull
  public final AppCompatTextView actvMessage;

  @NonNull
  public final AppCompatTextView actvPhone;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * llcPhone is found by its own ID among the root's descendants. It is a different view from
   * rootView even though both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat llcPhone;

  private LayoutDialogAppointmentPreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivClose, @NonNull AppCompatImageView acivIcon,
      @NonNull AppCompatTextView actvBook, @NonNull AppCompatTextView actvMessage,
      @NonNull AppCompatTextView actvPhone, @NonNull AppCompatTextView actvTitle,
      @NonNull LinearLayoutCompat llcPhone) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.acivIcon = acivIcon;
    this.actvBook = actvBook;
    this.actvMessage = actvMessage;
    this.actvPhone = actvPhone;
    this.actvTitle = actvTitle;
    this.llcPhone = llcPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAppointmentPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAppointmentPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The code attaches it on the next line when asked,
    // which needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.layout_dialog_appointment_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAppointmentPreBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups follow the order acivClose, acivIcon, actvBook, actvMessage, actvPhone, actvTitle,
    // llcPhone, and the first null ends the search. For example, if actvPhone and llcPhone are
    // both absent, id is left at R.id.actvPhone and only that name is reported.
    missingId: {
      id = R.id.acivClose;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.acivIcon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actvBook;
      AppCompatTextView actvBook = ViewBindings.findChildViewById(rootView, id);
      if (actvBook == null) {
        break missingId;
      }

      id = R.id.actvMessage;
      AppCompatTextView actvMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvMessage == null) {
        break missingId;
      }

      id = R.id.actvPhone;
      AppCompatTextView actvPhone = ViewBindings.findChildViewById(rootView, id);
      if (actvPhone == null) {
        break missingId;
      }

      id = R.id.actvTitle;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // The nested container is the last lookup, so its absence is reported only when the six
      // views before it were all found.
      id = R.id.llcPhone;
      LinearLayoutCompat llcPhone = ViewBindings.findChildViewById(rootView, id);
      if (llcPhone == null) {
        break missingId;
      }

      // All seven children are non-null at this point. The cast requires the root to be a
      // LinearLayoutCompat.
      return new LayoutDialogAppointmentPreBinding((LinearLayoutCompat) rootView, acivClose, acivIcon,
          actvBook, actvMessage, actvPhone, actvTitle, llcPhone);
    }
    // The resource name of the last ID tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
