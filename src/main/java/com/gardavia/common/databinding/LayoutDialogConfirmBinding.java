/*
 * Binds the confirm dialog layout, a LinearLayoutCompat root with cancel, message and OK text
 * views, to typed final fields. inflate builds the tree and bind resolves the three text views by
 * ID. bind exposes the root twice: through getRoot and again as sflRefresh. If a text view is
 * missing, bind throws an exception naming its ID.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutDialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvCancel;

  @NonNull
  public final AppCompatTextView actvMessage;

  @NonNull
  public final AppCompatTextView actvOk;

  /**
   * The field holds the same object as rootView, because bind assigns the root to it instead of
   * looking it up by ID.
   */
  @NonNull
  public final LinearLayoutCompat sflRefresh;

  private LayoutDialogConfirmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvCancel, @NonNull AppCompatTextView actvMessage,
      @NonNull AppCompatTextView actvOk, @NonNull LinearLayoutCompat sflRefresh) {
    this.rootView = rootView;
    this.actvCancel = actvCancel;
    this.actvMessage = actvMessage;
    this.actvOk = actvOk;
    this.sflRefresh = sflRefresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Only three lookups can fail here, checked in the order actvCancel, actvMessage, actvOk. If
    // actvCancel is present and actvMessage is missing, the message names actvMessage.
    missingId: {
      id = R.id.actvCancel;
      AppCompatTextView actvCancel = ViewBindings.findChildViewById(rootView, id);
      if (actvCancel == null) {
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

      // The root is cast rather than searched for, so this step never breaks out to the missing-ID
      // path. It still throws ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat sflRefresh = (LinearLayoutCompat) rootView;

      return new LayoutDialogConfirmBinding((LinearLayoutCompat) rootView, actvCancel, actvMessage,
          actvOk, sflRefresh);
    }
    // The full resource name of the failed ID is added to the exception text so the absent view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
