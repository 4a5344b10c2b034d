/*
 * Binds the QA question fragment layout, rooted at a SmartRefreshLayout, to its rvList
 * RecyclerView, with the root itself also exposed as sflRefresh. The inflate overloads hand the
 * inflated root to bind. Bind searches only for rvList and throws with rvList's resource name when
 * it is absent. The refresh field and getRoot are therefore the same instance, so changing one
 * changes the other.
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

public final class FragmentQaQuestionBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout sflRefresh;

  private FragmentQaQuestionBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentQaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params without attaching it, so bind receives the
    // layout root. A caller asking to attach must also supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qa_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }


      // There is a single lookup, so the missing-id path can only report rvList; a root that is
      // not a SmartRefreshLayout fails at this cast instead.
      return new FragmentQaQuestionBinding((SmartRefreshLayout) rootView, rvList,
          (SmartRefreshLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
