/*
 * Gives typed access to the activity_my_qa_manage layout's LayoutTextTitle, TabLayout and
 * ViewPager, under a LinearLayoutCompat root. bind finds the three views by id and builds the
 * binding only when all are present. If any is absent, it throws a NullPointerException naming
 * that view's resource.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardavia.app.mine.R;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivityMyQaManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewpager;

  private ActivityMyQaManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutTextTitle lttTitle, @NonNull TabLayout mTabLayout,
      @NonNull ViewPager mViewpager) {
    this.rootView = rootView;
    this.lttTitle = lttTitle;
    this.mTabLayout = mTabLayout;
    this.mViewpager = mViewpager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQaManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the new root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQaManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs to search.
    // The caller's attach request is honoured by addView on the next lines, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_my_qa_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQaManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is lttTitle, mTabLayout, mViewpager. id is updated before each search, so a break
    // reports the first of these that is absent.
    missingId: {
      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewpager;
      ViewPager mViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mViewpager == null) {
        break missingId;
      }

      return new ActivityMyQaManageBinding((LinearLayoutCompat) rootView, lttTitle, mTabLayout,
          mViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of both inflate overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
