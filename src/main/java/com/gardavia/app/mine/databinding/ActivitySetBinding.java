/*
 * Binds the settings activity layout, whose root is a LinearLayoutCompat, to five required
 * children: a cancel button, the LayoutTextTitle header, the num TextView and two RelativeLayout
 * rows for the agreements. Callers either inflate through one of the overloads, which then
 * delegate to bind, or call bind on a view they already have. Bind checks the children in a fixed
 * order, and the first one it cannot find ends the lookup with a NullPointerException carrying
 * that view's resource name.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.mine.R;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton cancelBt;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final TextView num;

  @NonNull
  public final RelativeLayout privateAgreementBt;

  @NonNull
  public final RelativeLayout userAgreementBt;

  private ActivitySetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton cancelBt, @NonNull LayoutTextTitle lttTitle, @NonNull TextView num,
      @NonNull RelativeLayout privateAgreementBt, @NonNull RelativeLayout userAgreementBt) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.lttTitle = lttTitle;
    this.num = num;
    this.privateAgreementBt = privateAgreementBt;
    this.userAgreementBt = userAgreementBt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is done separately so bind
    // always sees the inflated root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in order cancelBt, lttTitle, num, privateAgreementBt, userAgreementBt. For example,
    // if the first two are found and num is not, id equals R.id.num on exit, and the later two
    // views are never looked up.
    missingId: {
      id = R.id.cancelBt;
      AppCompatButton cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.privateAgreementBt;
      RelativeLayout privateAgreementBt = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreementBt == null) {
        break missingId;
      }

      id = R.id.userAgreementBt;
      RelativeLayout userAgreementBt = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementBt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat, otherwise it throws
      // ClassCastException.
      return new ActivitySetBinding((LinearLayoutCompat) rootView, cancelBt, lttTitle, num,
          privateAgreementBt, userAgreementBt);
    }
    // getResourceName turns the int id into its package:id/name form for the message, so the error
    // shows the readable id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
