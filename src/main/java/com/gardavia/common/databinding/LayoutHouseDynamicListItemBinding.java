/*
 * Binds a timeline-style house list item: a ConstraintLayout root with four text views and three
 * plain decoration views. inflate builds the tree and optionally attaches it before handing it to
 * bind, which resolves the seven children one after another. All must be present for the holder to
 * be built. The first absent child in declaration order ends binding with an exception naming its
 * resource id.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutHouseDynamicListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvContent;

  @NonNull
  public final AppCompatTextView actvMore;

  @NonNull
  public final AppCompatTextView actvPublicDate;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * Typed as plain View, like vLine and vTopLine, so the layout may use any widget class for it;
   * only its absence is an error.
   */
  @NonNull
  public final View vCircle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTopLine;

  private LayoutHouseDynamicListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvContent, @NonNull AppCompatTextView actvMore,
      @NonNull AppCompatTextView actvPublicDate, @NonNull AppCompatTextView actvTitle,
      @NonNull View vCircle, @NonNull View vLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.actvContent = actvContent;
    this.actvMore = actvMore;
    this.actvPublicDate = actvPublicDate;
    this.actvTitle = actvTitle;
    this.vCircle = vCircle;
    this.vLine = vLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseDynamicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseDynamicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params suited to that parent
    // while returning the item's own root.
    View root = inflater.inflate(R.layout.layout_house_dynamic_list_item, parent, false);
    if (attachToParent) {
      // A parent must be supplied when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseDynamicListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each id is recorded before its search so the error below names the child that failed; if
      // actvMore and vLine were both missing, actvMore would be reported because it is searched
      // first.
      id = R.id.actvContent;
      AppCompatTextView actvContent = ViewBindings.findChildViewById(rootView, id);
      if (actvContent == null) {
        break missingId;
      }

      id = R.id.actvMore;
      AppCompatTextView actvMore = ViewBindings.findChildViewById(rootView, id);
      if (actvMore == null) {
        break missingId;
      }

      id = R.id.actvPublicDate;
      AppCompatTextView actvPublicDate = ViewBindings.findChildViewById(rootView, id);
      if (actvPublicDate == null) {
        break missingId;
      }

      id = R.id.actvTitle;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.vCircle;
      // No narrowing cast happens for View-typed locals, so any view found under this id is
      // accepted.
      View vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The cast expects the given root to be a ConstraintLayout; another root class throws
      // ClassCastException.
      return new LayoutHouseDynamicListItemBinding((ConstraintLayout) rootView, actvContent, actvMore,
          actvPublicDate, actvTitle, vCircle, vLine, vTopLine);
    }
    // getResourceName gives the readable name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
