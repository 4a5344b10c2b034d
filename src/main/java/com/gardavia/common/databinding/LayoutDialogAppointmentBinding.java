/*
 * Binds the appointment dialog layout, a LinearLayoutCompat root holding two image views and four
 * text views, to typed final fields. Both inflate overloads produce the view tree and delegate to
 * bind. bind resolves the six children by ID in declaration order and returns a binding only when
 * every one exists. Otherwise it throws an exception naming the first ID that could not be found.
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

public final class LayoutDialogAppointmentBinding implements ViewBinding {
  /**
   * The root is kept separately from the children, and getRoot returns it typed as
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvMessage;

  @NonNull
  public final AppCompatTextView actvOk;

  @NonNull
  public final AppCompatTextView actvTips;

  @NonNull
  public final AppCompatTextView actvTitle;

  private LayoutDialogAppointmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivClose, @NonNull AppCompatImageView acivIcon,
      @NonNull AppCompatTextView actvMessage, @NonNull AppCompatTextView actvOk,
      @NonNull AppCompatTextView actvTips, @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.acivIcon = acivIcon;
    this.actvMessage = actvMessage;
    this.actvOk = actvOk;
    this.actvTips = actvTips;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the explicit addView does the attaching
    // instead. That path requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAppointmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The six lookups share one id variable, which always holds the ID of the lookup in progress.
    // For example, if acivClose, acivIcon and actvMessage are found but actvOk is not, the break
    // leaves id at R.id.actvOk.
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

      id = R.id.actvMessage;
      AppCompatTextView actvMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvMessage == null) {
        break missingId;
      }

      id = R.id.actvOk;
      AppCompatTextView actvOk = ViewBindings.findChildViewById(rootView, id);
      if (actvOk == null) {
        break missingId;
      }

      id = R.id.actvTips;
      AppCompatTextView actvTips = ViewBindings.findChildViewById(rootView, id);
      if (actvTips == null) {
        break missingId;
      }

      id = R.id.actvTitle;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the inflated root to be a
      // LinearLayoutCompat.
      return new LayoutDialogAppointmentBinding((LinearLayoutCompat) rootView, acivClose, acivIcon,
          actvMessage, actvOk, actvTips, actvTitle);
    }
    // The numeric ID is resolved to its full resource name for the exception text. The exception
    // is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
