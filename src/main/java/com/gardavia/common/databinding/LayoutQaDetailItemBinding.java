/*
 * Binds the layout_qa_detail_item layout to nine typed views: five text views, two inner linear
 * layouts, a circular avatar image and an image view. Both inflate overloads funnel into bind,
 * which can also be used on its own with a root that is already inflated. bind looks each child up
 * by id in a fixed order and returns a new binding only when all nine are present. Otherwise it
 * throws naming the first one missing. The root and all fields are final, so a binding stays tied
 * to one view tree.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutQaDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvContent;

  /**
   * Typed as LinearLayoutCompat, not as a text view, so only layout methods are available on it
   * without a cast.
   */
  @NonNull
  public final LinearLayoutCompat actvFabulous;

  @NonNull
  public final AppCompatTextView actvLabel;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvTime;

  @NonNull
  public final LinearLayoutCompat avatarLl;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final AppCompatImageView ivFabulous;

  @NonNull
  public final AppCompatTextView tvFabulous;

  /**
   * Private; only bind calls it, and only once every argument has been found non-null.
   */
  private LayoutQaDetailItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvContent, @NonNull LinearLayoutCompat actvFabulous,
      @NonNull AppCompatTextView actvLabel, @NonNull AppCompatTextView actvName,
      @NonNull AppCompatTextView actvTime, @NonNull LinearLayoutCompat avatarLl,
      @NonNull CircleImageView avatarView, @NonNull AppCompatImageView ivFabulous,
      @NonNull AppCompatTextView tvFabulous) {
    this.rootView = rootView;
    this.actvContent = actvContent;
    this.actvFabulous = actvFabulous;
    this.actvLabel = actvLabel;
    this.actvName = actvName;
    this.actvTime = actvTime;
    this.avatarLl = avatarLl;
    this.avatarView = avatarView;
    this.ivFabulous = ivFabulous;
    this.tvFabulous = tvFabulous;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQaDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false; the caller must add
    // the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the item root; when a parent is given,
    // the inflater still uses it to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_qa_detail_item, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the item view rather than at
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if actvName and tvFabulous are both absent, the break at actvName fires first
    // and the message names actvName.
    missingId: {
      id = R.id.actvContent;
      AppCompatTextView actvContent = ViewBindings.findChildViewById(rootView, id);
      if (actvContent == null) {
        break missingId;
      }

      id = R.id.actvFabulous;
      LinearLayoutCompat actvFabulous = ViewBindings.findChildViewById(rootView, id);
      if (actvFabulous == null) {
        break missingId;
      }

      id = R.id.actvLabel;
      AppCompatTextView actvLabel = ViewBindings.findChildViewById(rootView, id);
      if (actvLabel == null) {
        break missingId;
      }

      id = R.id.actvName;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actvTime;
      AppCompatTextView actvTime = ViewBindings.findChildViewById(rootView, id);
      if (actvTime == null) {
        break missingId;
      }

      id = R.id.avatarLl;
      LinearLayoutCompat avatarLl = ViewBindings.findChildViewById(rootView, id);
      if (avatarLl == null) {
        break missingId;
      }

      id = R.id.avatarView;
      // CircleImageView comes from the de.hdodenhof library; a view with this id but of another
      // type fails at this assignment with ClassCastException.
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivFabulous;
      AppCompatImageView ivFabulous = ViewBindings.findChildViewById(rootView, id);
      if (ivFabulous == null) {
        break missingId;
      }

      id = R.id.tvFabulous;
      AppCompatTextView tvFabulous = ViewBindings.findChildViewById(rootView, id);
      if (tvFabulous == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new LayoutQaDetailItemBinding((LinearLayoutCompat) rootView, actvContent, actvFabulous,
          actvLabel, actvName, actvTime, avatarLl, avatarView, ivFabulous, tvFabulous);
    }
    // id still holds the value set just before the failed lookup, since every break follows its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
