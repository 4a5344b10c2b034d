/*
 * Binds the QA answer fragment layout, whose root is a SmartRefreshLayout, to its rvList
 * RecyclerView and exposes the same root a second time as sflRefresh. Only rvList is searched for
 * by id, so a missing rvList is the only case that reaches the exception. Because sflRefresh and
 * getRoot return one shared object, refresh settings applied through either affect the same view.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentQaAnswerBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout sflRefresh;

  private FragmentQaAnswerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout sflRefresh) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.sflRefresh = sflRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQaAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params, and attaching happens
    // below; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_qa_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }


      // rootView fills both the root and sflRefresh slots, which is why no lookup exists for
      // sflRefresh; the cast throws ClassCastException if the root is not a SmartRefreshLayout.
      return new FragmentQaAnswerBinding((SmartRefreshLayout) rootView, rvList,
          (SmartRefreshLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
