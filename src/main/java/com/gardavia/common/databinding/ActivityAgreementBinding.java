/*
 * Wraps the agreement screen's layout in typed final fields: a LinearLayout root holding a title
 * view and a WebView. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by ID and builds the binding only once every required child is found;
 * otherwise it throws an exception that names the first absent ID.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final WebView wvAgreement;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTextTitle lttTitle, @NonNull WebView wvAgreement) {
    this.rootView = rootView;
    this.lttTitle = lttTitle;
    this.wvAgreement = wvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the parent only supplies layout
    // params. The view is then added by hand, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id always holds the ID being looked up when a break happens, so the message below names that
    // view. For example, if lttTitle is found but wvAgreement is absent, id is R.id.wvAgreement.
    missingId: {
      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.wvAgreement;
      WebView wvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (wvAgreement == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityAgreementBinding((LinearLayout) rootView, lttTitle, wvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
