/*
 * Gives typed access to the eight child views of the activity_house_qa layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and delegate to bind. bind checks each
 * required id in order and constructs the binding only when all eight resolve; a single missing
 * view stops the lookups and raises a NullPointerException with that view's resource name. After
 * construction every field is final and non-null.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.library.AutoFlowLayout;
import com.gardavia.app.mine.R;
import com.gardavia.common.view.LayoutTextTitle;
import com.gardavia.common.view.StatusBarHeightView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHouseQaBinding implements ViewBinding {
  /**
   * Unlike most layouts here the root is a RelativeLayout, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView actvQuestion;

  @NonNull
  public final AppCompatTextView actvService;

  @NonNull
  public final AutoFlowLayout aflLabelList;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StatusBarHeightView sbh;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final SmartRefreshLayout sflRefresh;

  private ActivityHouseQaBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView actvQuestion, @NonNull AppCompatTextView actvService,
      @NonNull AutoFlowLayout aflLabelList, @NonNull LayoutTextTitle lttTitle,
      @NonNull RecyclerView rvList, @NonNull StatusBarHeightView sbh,
      @NonNull AppCompatEditText search, @NonNull SmartRefreshLayout sflRefresh) {
    this.rootView = rootView;
    this.actvQuestion = actvQuestion;
    this.actvService = actvService;
    this.aflLabelList = aflLabelList;
    this.lttTitle = lttTitle;
    this.rvList = rvList;
    this.sbh = sbh;
    this.search = search;
    this.sflRefresh = sflRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the inflater returning the layout's own root. Attaching, when
    // requested, happens on the next lines, so bind always searches this layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_house_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseQaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first failure. If the first five views resolve
    // but sbh does not, id still equals R.id.sbh when the block is left, so the exception names
    // sbh and search and sflRefresh are never searched.
    missingId: {
      id = R.id.actvQuestion;
      AppCompatTextView actvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (actvQuestion == null) {
        break missingId;
      }

      id = R.id.actvService;
      AppCompatTextView actvService = ViewBindings.findChildViewById(rootView, id);
      if (actvService == null) {
        break missingId;
      }

      id = R.id.aflLabelList;
      AutoFlowLayout aflLabelList = ViewBindings.findChildViewById(rootView, id);
      if (aflLabelList == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sbh;
      StatusBarHeightView sbh = ViewBindings.findChildViewById(rootView, id);
      if (sbh == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sflRefresh;
      SmartRefreshLayout sflRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sflRefresh == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast fails with a ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityHouseQaBinding((RelativeLayout) rootView, actvQuestion, actvService,
          aflLabelList, lttTitle, rvList, sbh, search, sflRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also escapes from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
