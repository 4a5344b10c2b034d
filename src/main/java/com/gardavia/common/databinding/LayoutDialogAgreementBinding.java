/*
 * Binds the agreement dialog layout, a LinearLayout root with four TextViews, to typed final
 * fields. inflate builds the tree and hands it to bind. bind searches the root's descendants for
 * each ID in a fixed order and constructs the binding only when all four are present.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutDialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvPrivateAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  private LayoutDialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView submit, @NonNull TextView tvPrivateAgreement,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.submit = submit;
    this.tvPrivateAgreement = tvPrivateAgreement;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the layout params. Attaching
    // follows when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookups run in the order cancel, submit, tv_private_agreement, tv_user_agreement. If
    // several are missing, only the first one in that order is reported. For example, with submit
    // and tv_user_agreement both absent, the message names submit.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The ID resource names use underscores, while the fields use camel case.
      id = R.id.tv_private_agreement;
      TextView tvPrivateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // All four views were found, so every public field of the binding is non-null. The root must
      // be a LinearLayout or the cast throws.
      return new LayoutDialogAgreementBinding((LinearLayout) rootView, cancel, submit,
          tvPrivateAgreement, tvUserAgreement);
    }
    // The ID of the failed lookup is turned into its resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
