/*
 * Binds the activity_search_result layout, whose top element is a SmartRefreshLayout, into typed
 * references for its title view and list. inflate produces the root and passes it to bind, which
 * looks up two children by id and stops with a NullPointerException naming the first one missing.
 * The refresh layout is not looked up: it is the root itself, so getRoot and sflRefresh return the
 * same object.
 */
package com.gardavia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.home.R;
import com.gardavia.common.view.LayoutTextTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final RecyclerView rvRankingList;

  @NonNull
  public final SmartRefreshLayout sflRefresh;

  private ActivitySearchResultBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutTextTitle lttTitle, @NonNull RecyclerView rvRankingList,
      @NonNull SmartRefreshLayout sflRefresh) {
    this.rootView = rootView;
    this.lttTitle = lttTitle;
    this.rvRankingList = rvRankingList;
    this.sflRefresh = sflRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects; parent
    // only contributes layout params unless attachToParent adds the root below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.rvRankingList;
      RecyclerView rvRankingList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankingList == null) {
        break missingId;
      }

      // No id lookup here, because the root doubles as this field; the cast throws
      // ClassCastException if the root is not a SmartRefreshLayout.
      SmartRefreshLayout sflRefresh = (SmartRefreshLayout) rootView;

      return new ActivitySearchResultBinding((SmartRefreshLayout) rootView, lttTitle, rvRankingList,
          sflRefresh);
    }
    // Reachable only through a break; for example, a layout without rvRankingList reports that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
