/*
 * Inflates R.layout.fragment_hot and binds its title, two pull menus and list, plus the refresh
 * layout. Unlike the other views, sflRefresh is not searched for: bind casts the root once for the
 * private root field and once for sflRefresh, so both refer to the same view. Five lookups run in
 * field order, and the first missing one stops the rest and is named in the thrown
 * NullPointerException.
 */
package com.gardavia.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.house.R;
import com.gardavia.common.view.LayoutPullMenu;
import com.gardavia.common.view.LayoutPullMenuList;
import com.gardavia.common.view.LayoutTextTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_hot, rooted at a SmartRefreshLayout that also serves as
 * the refresh view.
 */
public final class FragmentHotBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LayoutPullMenu lpmMenu;

  @NonNull
  public final LayoutPullMenuList lpmlMenu;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout sflRefresh;

  private FragmentHotBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutPullMenu lpmMenu, @NonNull LayoutPullMenuList lpmlMenu,
      @NonNull LayoutTextTitle lttTitle, @NonNull RelativeLayout rlList,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout sflRefresh) {
    this.rootView = rootView;
    this.lpmMenu = lpmMenu;
    this.lpmlMenu = lpmlMenu;
    this.lttTitle = lttTitle;
    this.rlList = rlList;
    this.rvList = rvList;
    this.sflRefresh = sflRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is detached, and the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lpmMenu;
      LayoutPullMenu lpmMenu = ViewBindings.findChildViewById(rootView, id);
      if (lpmMenu == null) {
        break missingId;
      }

      id = R.id.lpmlMenu;
      LayoutPullMenuList lpmlMenu = ViewBindings.findChildViewById(rootView, id);
      if (lpmlMenu == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.rlList;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Taken by cast instead of by lookup, since findChildViewById searches only below the root
      // and never returns the root itself; no null check is needed.
      SmartRefreshLayout sflRefresh = (SmartRefreshLayout) rootView;

      // A root of another type would already have failed the cast above with a ClassCastException.
      return new FragmentHotBinding((SmartRefreshLayout) rootView, lpmMenu, lpmlMenu, lttTitle,
          rlList, rvList, sflRefresh);
    }
    // id holds the last value assigned before the break, which is the view that was not found; if
    // lpmMenu is missing, its name is reported even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
