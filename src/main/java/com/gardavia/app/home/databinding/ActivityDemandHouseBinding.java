/*
 * Binds the activity_demand_house layout to typed references for its eighteen child views plus the
 * root. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * resolves every child id in a fixed order, casts the root to LinearLayoutCompat and calls the
 * private constructor. When any id has no matching view, bind throws a NullPointerException naming
 * that id, so a binding can exist only with all eighteen child fields set.
 */
package com.gardavia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.library.AutoFlowLayout;
import com.gardavia.app.home.R;
import com.gardavia.common.view.LayoutTextTitle;

/**
 * Holds the root privately and the eighteen children publicly; all are final and set once by the
 * private constructor, which only bind reaches.
 */
public final class ActivityDemandHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbContinue;

  @NonNull
  public final AppCompatRadioButton acrbCommunity;

  @NonNull
  public final AppCompatRadioButton acrbFacility;

  @NonNull
  public final AppCompatRadioButton acrbRoom;

  @NonNull
  public final AppCompatTextView actvHint;

  @NonNull
  public final AppCompatTextView actvQeuMark;

  @NonNull
  public final AppCompatTextView actvSingleOrMultiple;

  @NonNull
  public final AppCompatTextView actvSkip;

  @NonNull
  public final AppCompatTextView actvTip1;

  @NonNull
  public final AppCompatTextView actvTip2;

  @NonNull
  public final AppCompatTextView actvWhatYouWant;

  @NonNull
  public final AutoFlowLayout aflLabelList;

  @NonNull
  public final LinearLayoutCompat llcRadioGroup;

  @NonNull
  public final LinearLayoutCompat llcTip1;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RadioGroup rgLikeType;

  @NonNull
  public final RecyclerView rvList;

  private ActivityDemandHouseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbContinue, @NonNull AppCompatRadioButton acrbCommunity,
      @NonNull AppCompatRadioButton acrbFacility, @NonNull AppCompatRadioButton acrbRoom,
      @NonNull AppCompatTextView actvHint, @NonNull AppCompatTextView actvQeuMark,
      @NonNull AppCompatTextView actvSingleOrMultiple, @NonNull AppCompatTextView actvSkip,
      @NonNull AppCompatTextView actvTip1, @NonNull AppCompatTextView actvTip2,
      @NonNull AppCompatTextView actvWhatYouWant, @NonNull AutoFlowLayout aflLabelList,
      @NonNull LinearLayoutCompat llcRadioGroup, @NonNull LinearLayoutCompat llcTip1,
      @NonNull LayoutTextTitle lttTitle, @NonNull NestedScrollView nsvContent,
      @NonNull RadioGroup rgLikeType, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.acbContinue = acbContinue;
    this.acrbCommunity = acrbCommunity;
    this.acrbFacility = acrbFacility;
    this.acrbRoom = acrbRoom;
    this.actvHint = actvHint;
    this.actvQeuMark = actvQeuMark;
    this.actvSingleOrMultiple = actvSingleOrMultiple;
    this.actvSkip = actvSkip;
    this.actvTip1 = actvTip1;
    this.actvTip2 = actvTip2;
    this.actvWhatYouWant = actvWhatYouWant;
    this.aflLabelList = aflLabelList;
    this.llcRadioGroup = llcRadioGroup;
    this.llcTip1 = llcTip1;
    this.lttTitle = lttTitle;
    this.nsvContent = nsvContent;
    this.rgLikeType = rgLikeType;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root's layout params come from no
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false here; the
    // explicit addView below attaches the root, and that step throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_demand_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. For example, if actvTip2 is absent, the break leaves id equal to R.id.actvTip2, and
    // the message names that entry even if later views such as rvList are also missing.
    missingId: {
      id = R.id.acbContinue;
      // The result type comes from the assignment target, so a view that has this id but a
      // different class fails here with ClassCastException rather than with the missing-view
      // error.
      AppCompatButton acbContinue = ViewBindings.findChildViewById(rootView, id);
      if (acbContinue == null) {
        break missingId;
      }

      id = R.id.acrbCommunity;
      AppCompatRadioButton acrbCommunity = ViewBindings.findChildViewById(rootView, id);
      if (acrbCommunity == null) {
        break missingId;
      }

      id = R.id.acrbFacility;
      AppCompatRadioButton acrbFacility = ViewBindings.findChildViewById(rootView, id);
      if (acrbFacility == null) {
        break missingId;
      }

      id = R.id.acrbRoom;
      AppCompatRadioButton acrbRoom = ViewBindings.findChildViewById(rootView, id);
      if (acrbRoom == null) {
        break missingId;
      }

      id = R.id.actvHint;
      AppCompatTextView actvHint = ViewBindings.findChildViewById(rootView, id);
      if (actvHint == null) {
        break missingId;
      }

      id = R.id.actvQeuMark;
      AppCompatTextView actvQeuMark = ViewBindings.findChildViewById(rootView, id);
      if (actvQeuMark == null) {
        break missingId;
      }

      id = R.id.actvSingleOrMultiple;
      AppCompatTextView actvSingleOrMultiple = ViewBindings.findChildViewById(rootView, id);
      if (actvSingleOrMultiple == null) {
        break missingId;
      }

      id = R.id.actvSkip;
      AppCompatTextView actvSkip = ViewBindings.findChildViewById(rootView, id);
      if (actvSkip == null) {
        break missingId;
      }

      id = R.id.actvTip1;
      AppCompatTextView actvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (actvTip1 == null) {
        break missingId;
      }

      id = R.id.actvTip2;
      AppCompatTextView actvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (actvTip2 == null) {
        break missingId;
      }

      id = R.id.actvWhatYouWant;
      AppCompatTextView actvWhatYouWant = ViewBindings.findChildViewById(rootView, id);
      if (actvWhatYouWant == null) {
        break missingId;
      }

      id = R.id.aflLabelList;
      AutoFlowLayout aflLabelList = ViewBindings.findChildViewById(rootView, id);
      if (aflLabelList == null) {
        break missingId;
      }

      id = R.id.llcRadioGroup;
      LinearLayoutCompat llcRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (llcRadioGroup == null) {
        break missingId;
      }

      id = R.id.llcTip1;
      LinearLayoutCompat llcTip1 = ViewBindings.findChildViewById(rootView, id);
      if (llcTip1 == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rgLikeType;
      RadioGroup rgLikeType = ViewBindings.findChildViewById(rootView, id);
      if (rgLikeType == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Each child argument was checked for null above, matching the constructor's non-null
      // parameters; the root cast is the one unchecked step and throws ClassCastException for any
      // root that is not a LinearLayoutCompat.
      return new ActivityDemandHouseBinding((LinearLayoutCompat) rootView, acbContinue,
          acrbCommunity, acrbFacility, acrbRoom, actvHint, actvQeuMark, actvSingleOrMultiple,
          actvSkip, actvTip1, actvTip2, actvWhatYouWant, aflLabelList, llcRadioGroup, llcTip1,
          lttTitle, nsvContent, rgLikeType, rvList);
    }
    // Reached only through a break; the id's resource name, not the raw integer, goes into the
    // exception message so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
