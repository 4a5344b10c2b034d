/*
 * Binds the news detail activity layout, whose root is a LinearLayoutCompat, to five required
 * children: date, title and read-count AppCompatTextViews, the LayoutTextTitle header and a
 * WebView. Inflation flows through the inflate overloads into bind. Bind resolves the children in
 * a fixed order and constructs the binding only when all five are found. The first missing one
 * stops the search, and the exception names it.
 */
package com.gardavia.app.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.news.R;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvDate;

  @NonNull
  public final AppCompatTextView actvNewTitle;

  @NonNull
  public final AppCompatTextView actvReadCount;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final WebView wvNewsDetail;

  private ActivityNewsDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvDate, @NonNull AppCompatTextView actvNewTitle,
      @NonNull AppCompatTextView actvReadCount, @NonNull LayoutTextTitle lttTitle,
      @NonNull WebView wvNewsDetail) {
    this.rootView = rootView;
    this.actvDate = actvDate;
    this.actvNewTitle = actvNewTitle;
    this.actvReadCount = actvReadCount;
    this.lttTitle = lttTitle;
    this.wvNewsDetail = wvNewsDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attaching happens separately so bind receives the
    // inflated root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is actvDate, actvNewTitle, actvReadCount, lttTitle, wvNewsDetail, and this order
      // decides which id gets reported when several are missing.
      id = R.id.actvDate;
      AppCompatTextView actvDate = ViewBindings.findChildViewById(rootView, id);
      if (actvDate == null) {
        break missingId;
      }

      id = R.id.actvNewTitle;
      AppCompatTextView actvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvNewTitle == null) {
        break missingId;
      }

      id = R.id.actvReadCount;
      AppCompatTextView actvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (actvReadCount == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      // Example: if the four text and title views are present but the WebView is not, id equals
      // R.id.wvNewsDetail on exit and the message names only that view.
      id = R.id.wvNewsDetail;
      WebView wvNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (wvNewsDetail == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root, otherwise it throws ClassCastException even
      // though every child was found.
      return new ActivityNewsDetailBinding((LinearLayoutCompat) rootView, actvDate, actvNewTitle,
          actvReadCount, lttTitle, wvNewsDetail);
    }
    // Converts the failing int id into its package:id/name resource name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
