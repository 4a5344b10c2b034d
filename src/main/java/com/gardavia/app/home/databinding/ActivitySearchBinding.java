/*
 * Binds the views of the activity_search layout into one object, so callers get typed, non-null
 * references without repeated lookups. Callers either use inflate, which inflates the layout and
 * hands the new root to bind, or call bind on a view they already hold. bind looks up nine
 * children by R.id in a fixed order and builds the object through the private constructor only
 * when all of them are found. The first miss stops the lookups with a NullPointerException that
 * names that view. The root is cast to LinearLayoutCompat, so the layout's top element must be of
 * that type.
 */
package com.gardavia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.library.AutoFlowLayout;
import com.gardavia.app.home.R;
import com.gardavia.common.view.LayoutSearchInputTitle;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its exact LinearLayoutCompat type, so callers can
   * place it in a parent or window without a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatRadioButton acrbHot;

  @NonNull
  public final AppCompatRadioButton acrbPopular;

  @NonNull
  public final AppCompatRadioButton acrbSaleRank;

  @NonNull
  public final AutoFlowLayout aflLabelList;

  @NonNull
  public final LayoutSearchInputTitle lttTitle;

  @NonNull
  public final RadioGroup rgRankingType;

  @NonNull
  public final RecyclerView rvRankingList;

  @NonNull
  public final TextView tvDeleteConditions;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private so that bind is the only way in, which makes sure every field came from the same root
   * and passed the null checks.
   */
  private ActivitySearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatRadioButton acrbHot, @NonNull AppCompatRadioButton acrbPopular,
      @NonNull AppCompatRadioButton acrbSaleRank, @NonNull AutoFlowLayout aflLabelList,
      @NonNull LayoutSearchInputTitle lttTitle, @NonNull RadioGroup rgRankingType,
      @NonNull RecyclerView rvRankingList, @NonNull TextView tvDeleteConditions,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.acrbHot = acrbHot;
    this.acrbPopular = acrbPopular;
    this.acrbSaleRank = acrbSaleRank;
    this.aflLabelList = aflLabelList;
    this.lttTitle = lttTitle;
    this.rgRankingType = rgRankingType;
    this.rvRankingList = rvRankingList;
    this.tvDeleteConditions = tvDeleteConditions;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, the root's layout attributes are
   * not resolved against a container and nothing is attached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs; a non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Attaching is done by hand afterwards; parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Any lookup that returns null breaks out of this labelled block, skipping the return and
    // landing on the throw below.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first one in this
      // sequence is reported.
      id = R.id.acrbHot;
      AppCompatRadioButton acrbHot = ViewBindings.findChildViewById(rootView, id);
      if (acrbHot == null) {
        break missingId;
      }

      id = R.id.acrbPopular;
      AppCompatRadioButton acrbPopular = ViewBindings.findChildViewById(rootView, id);
      if (acrbPopular == null) {
        break missingId;
      }

      id = R.id.acrbSaleRank;
      AppCompatRadioButton acrbSaleRank = ViewBindings.findChildViewById(rootView, id);
      if (acrbSaleRank == null) {
        break missingId;
      }

      id = R.id.aflLabelList;
      AutoFlowLayout aflLabelList = ViewBindings.findChildViewById(rootView, id);
      if (aflLabelList == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutSearchInputTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.rgRankingType;
      RadioGroup rgRankingType = ViewBindings.findChildViewById(rootView, id);
      if (rgRankingType == null) {
        break missingId;
      }

      id = R.id.rvRankingList;
      RecyclerView rvRankingList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankingList == null) {
        break missingId;
      }

      id = R.id.tvDeleteConditions;
      TextView tvDeleteConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteConditions == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new ActivitySearchBinding((LinearLayoutCompat) rootView, acrbHot, acrbPopular,
          acrbSaleRank, aflLabelList, lttTitle, rgRankingType, rvRankingList, tvDeleteConditions,
          tvTitle1);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
