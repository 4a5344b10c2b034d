/*
 * Gives typed access to the ten child views of the activity_mine layout plus its
 * LinearLayoutCompat root. The inflate overloads build the tree and pass it to bind. bind walks
 * the ids in a fixed order, keeping each found view in a local variable. Only when all ten are
 * present does it call the private constructor, which stores them in final fields. The first
 * missing id ends the search and becomes the resource name in a NullPointerException.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.mine.R;
import com.gardavia.common.view.LayoutTextTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMineBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; this is the same view object bind was given.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView cancelBt;

  @NonNull
  public final ImageView edtBt;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final LinearLayoutCompat manBt;

  @NonNull
  public final ImageView manIv;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayoutCompat womanBt;

  @NonNull
  public final ImageView womanIv;

  /**
   * Takes every view already resolved, so none of the fields can be null once an instance exists.
   */
  private ActivityMineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView avatarView, @NonNull TextView cancelBt, @NonNull ImageView edtBt,
      @NonNull LayoutTextTitle lttTitle, @NonNull LinearLayoutCompat manBt,
      @NonNull ImageView manIv, @NonNull EditText name, @NonNull TextView phone,
      @NonNull LinearLayoutCompat womanBt, @NonNull ImageView womanIv) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.cancelBt = cancelBt;
    this.edtBt = edtBt;
    this.lttTitle = lttTitle;
    this.manBt = manBt;
    this.manIv = manIv;
    this.name = name;
    this.phone = phone;
    this.womanBt = womanBt;
    this.womanIv = womanIv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that root is this layout's own top view, not the parent.
    // The parent still supplies layout params, and when attachToParent is true it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run avatarView, cancelBt, edtBt, lttTitle, manBt, manIv, name, phone, womanBt,
    // womanIv. If everything up to name resolves but phone is absent, id equals R.id.phone at the
    // break, the error names phone, and womanBt and womanIv are never searched.
    missingId: {
      id = R.id.avatarView;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cancelBt;
      TextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.edtBt;
      ImageView edtBt = ViewBindings.findChildViewById(rootView, id);
      if (edtBt == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.manBt;
      LinearLayoutCompat manBt = ViewBindings.findChildViewById(rootView, id);
      if (manBt == null) {
        break missingId;
      }

      id = R.id.manIv;
      ImageView manIv = ViewBindings.findChildViewById(rootView, id);
      if (manIv == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.womanBt;
      LinearLayoutCompat womanBt = ViewBindings.findChildViewById(rootView, id);
      if (womanBt == null) {
        break missingId;
      }

      id = R.id.womanIv;
      ImageView womanIv = ViewBindings.findChildViewById(rootView, id);
      if (womanIv == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayoutCompat fails on this cast with a
      // ClassCastException instead of the missing-view error.
      return new ActivityMineBinding((LinearLayoutCompat) rootView, avatarView, cancelBt, edtBt,
          lttTitle, manBt, manIv, name, phone, womanBt, womanIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
