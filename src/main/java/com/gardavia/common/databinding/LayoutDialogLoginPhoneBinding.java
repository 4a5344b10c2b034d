/*
 * Wraps the login-phone dialog layout, a RelativeLayout root holding one required text view, so
 * callers reach that view through a field instead of a lookup. Both inflate overloads build the
 * view tree and pass it to bind, which finds the child, checks it is present and builds the
 * holder. bind can also be called directly on a view that was inflated elsewhere.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutDialogLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView actvChangeLoginWay;

  private LayoutDialogLoginPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView actvChangeLoginWay) {
    this.rootView = rootView;
    this.actvChangeLoginWay = actvChangeLoginWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not the parent, while a
    // given parent still supplies matching layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_dialog_login_phone, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoginPhoneBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.actvChangeLoginWay;
      AppCompatTextView actvChangeLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (actvChangeLoginWay == null) {
        break missingId;
      }

      // The cast expects the given root to be a RelativeLayout; any other view class fails here
      // with a ClassCastException.
      return new LayoutDialogLoginPhoneBinding((RelativeLayout) rootView, actvChangeLoginWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
