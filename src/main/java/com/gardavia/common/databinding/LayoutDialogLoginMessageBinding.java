/*
 * Binds the login dialog layout to typed final fields. The layout is a LinearLayoutCompat root
 * holding an agreement checkbox, two edit texts, a close image and four text views. Both inflate
 * overloads create the view tree and pass it to bind. bind checks the eight children by ID in a
 * fixed order and builds the binding only when all are present. If any lookup fails, bind throws
 * an exception naming the first ID that was not found.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutDialogLoginMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox accbAgreement;

  @NonNull
  public final AppCompatEditText acetMobile;

  @NonNull
  public final AppCompatEditText acetVerifyCode;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatTextView actvGetCode;

  @NonNull
  public final AppCompatTextView actvPrivacy;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * bLogin is typed as an AppCompatTextView, so the view with this ID must be that type or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatTextView bLogin;

  private LayoutDialogLoginMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox accbAgreement, @NonNull AppCompatEditText acetMobile,
      @NonNull AppCompatEditText acetVerifyCode, @NonNull AppCompatImageView acivClose,
      @NonNull AppCompatTextView actvGetCode, @NonNull AppCompatTextView actvPrivacy,
      @NonNull AppCompatTextView actvTitle, @NonNull AppCompatTextView bLogin) {
    this.rootView = rootView;
    this.accbAgreement = accbAgreement;
    this.acetMobile = acetMobile;
    this.acetVerifyCode = acetVerifyCode;
    this.acivClose = acivClose;
    this.actvGetCode = actvGetCode;
    this.actvPrivacy = actvPrivacy;
    this.actvTitle = actvTitle;
    this.bLogin = bLogin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoginMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoginMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params and does not attach. Attaching happens
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_login_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoginMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The eight lookups run in field order, from accbAgreement to bLogin, and id always holds the
    // one being tried. For example, if the first four views are found but actvGetCode is missing,
    // the break leaves id at R.id.actvGetCode. Only that view is reported, even if later views are
    // also absent.
    missingId: {
      id = R.id.accbAgreement;
      AppCompatCheckBox accbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (accbAgreement == null) {
        break missingId;
      }

      id = R.id.acetMobile;
      AppCompatEditText acetMobile = ViewBindings.findChildViewById(rootView, id);
      if (acetMobile == null) {
        break missingId;
      }

      id = R.id.acetVerifyCode;
      AppCompatEditText acetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (acetVerifyCode == null) {
        break missingId;
      }

      id = R.id.acivClose;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.actvGetCode;
      AppCompatTextView actvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (actvGetCode == null) {
        break missingId;
      }

      id = R.id.actvPrivacy;
      AppCompatTextView actvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (actvPrivacy == null) {
        break missingId;
      }

      id = R.id.actvTitle;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // This is the last lookup, so a missing bLogin is reported only when the seven views before
      // it were all found.
      id = R.id.bLogin;
      AppCompatTextView bLogin = ViewBindings.findChildViewById(rootView, id);
      if (bLogin == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, so every public field is non-null. The cast
      // requires the inflated root to be a LinearLayoutCompat.
      return new LayoutDialogLoginMessageBinding((LinearLayoutCompat) rootView, accbAgreement,
          acetMobile, acetVerifyCode, acivClose, actvGetCode, actvPrivacy, actvTitle, bLogin);
    }
    // getResourceName turns the failed numeric ID into its full resource name, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
