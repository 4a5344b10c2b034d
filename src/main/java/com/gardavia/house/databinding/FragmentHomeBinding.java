/*
 * Inflates R.layout.fragment_home, optionally adding it to a parent, and binds the floating image,
 * the list and the refresh layout under a RelativeLayout root. bind checks acivFloater, rvList and
 * sflRefresh in that order. At the first lookup that returns null, it breaks out with id still set
 * and throws a NullPointerException naming that id, so later views are never looked up.
 */
package com.gardavia.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.house.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_home: the refreshable house list and the floating button.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView acivFloater;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout sflRefresh;

  /**
   * Private, so instances come only from bind, which sets every field to a view it found.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivFloater, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout sflRefresh) {
    this.rootView = rootView;
    this.acivFloater = acivFloater;
    this.rvList = rvList;
    this.sflRefresh = sflRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; with attachToParent true the root is added
    // explicitly, so a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acivFloater;
      AppCompatImageView acivFloater = ViewBindings.findChildViewById(rootView, id);
      if (acivFloater == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sflRefresh;
      SmartRefreshLayout sflRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sflRefresh == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, after all ids
      // were found.
      return new FragmentHomeBinding((RelativeLayout) rootView, acivFloater, rvList, sflRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
