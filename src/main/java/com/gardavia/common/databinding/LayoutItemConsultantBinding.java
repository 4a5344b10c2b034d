/*
 * Binds a consultant list item: a ConstraintLayout root with a name text, a service-info text and
 * a round avatar image from the circleimageview library. inflate creates the item and passes it to
 * bind, optionally adding it to a parent first. bind resolves the three children in order and
 * constructs the holder only when all are found. Otherwise it throws with the resource name of the
 * first missing child.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutItemConsultantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvServerInfo;

  @NonNull
  public final CircleImageView civFace;

  private LayoutItemConsultantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvName, @NonNull AppCompatTextView actvServerInfo,
      @NonNull CircleImageView civFace) {
    this.rootView = rootView;
    this.actvName = actvName;
    this.actvServerInfo = actvServerInfo;
    this.civFace = civFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the returned root is the item itself because
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_item_consultant, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemConsultantBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // Setting id before each search lets the error below name the absent child; with both
      // actvName and civFace missing, actvName is reported since it is searched first.
      id = R.id.actvName;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actvServerInfo;
      AppCompatTextView actvServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (actvServerInfo == null) {
        break missingId;
      }

      id = R.id.civFace;
      // The view under this id must be a CircleImageView, or the assignment's cast throws
      // ClassCastException instead of reporting it as missing.
      CircleImageView civFace = ViewBindings.findChildViewById(rootView, id);
      if (civFace == null) {
        break missingId;
      }

      // The cast expects the given root to be a ConstraintLayout.
      return new LayoutItemConsultantBinding((ConstraintLayout) rootView, actvName, actvServerInfo,
          civFace);
    }
    // getResourceName converts the failing id into its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
