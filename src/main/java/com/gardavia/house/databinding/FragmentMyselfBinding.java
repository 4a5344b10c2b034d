/*
 * Inflates R.layout.fragment_myself, or binds a tree already inflated, collecting the avatar, the
 * user name, the user-info row and six text entries under a LinearLayout root. bind walks the nine
 * ids in alphabetical field order, writing each into id before its lookup. The first lookup that
 * returns null jumps out of the labelled block, so the NullPointerException names that view and
 * nothing after it is looked up. Only when all nine are found is the root cast and an instance
 * built.
 */
package com.gardavia.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.house.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.fragment_myself: the avatar and name row and the entry rows.
 */
public final class FragmentMyselfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView backBt;

  @NonNull
  public final TextView carBt;

  @NonNull
  public final TextView collectionBt;

  @NonNull
  public final TextView dynamicBt;

  @NonNull
  public final TextView qaBt;

  @NonNull
  public final TextView recordBt;

  @NonNull
  public final LinearLayout userInfoBt;

  @NonNull
  public final TextView userName;

  /**
   * Private, so every instance comes from bind with all ten references set.
   */
  private FragmentMyselfBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull TextView backBt, @NonNull TextView carBt,
      @NonNull TextView collectionBt, @NonNull TextView dynamicBt, @NonNull TextView qaBt,
      @NonNull TextView recordBt, @NonNull LinearLayout userInfoBt, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.backBt = backBt;
    this.carBt = carBt;
    this.collectionBt = collectionBt;
    this.dynamicBt = dynamicBt;
    this.qaBt = qaBt;
    this.recordBt = recordBt;
    this.userInfoBt = userInfoBt;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than the
    // parent; attaching, when asked, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_myself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyselfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarView;
      // Each lookup searches the children of rootView and their descendants, so these views may
      // sit at any depth in the layout.
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.backBt;
      TextView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.carBt;
      TextView carBt = ViewBindings.findChildViewById(rootView, id);
      if (carBt == null) {
        break missingId;
      }

      id = R.id.collectionBt;
      TextView collectionBt = ViewBindings.findChildViewById(rootView, id);
      if (collectionBt == null) {
        break missingId;
      }

      id = R.id.dynamicBt;
      TextView dynamicBt = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBt == null) {
        break missingId;
      }

      id = R.id.qaBt;
      TextView qaBt = ViewBindings.findChildViewById(rootView, id);
      if (qaBt == null) {
        break missingId;
      }

      id = R.id.recordBt;
      TextView recordBt = ViewBindings.findChildViewById(rootView, id);
      if (recordBt == null) {
        break missingId;
      }

      id = R.id.userInfoBt;
      // Declared as LinearLayout; a view with this id of an unrelated type would fail the
      // assignment with a ClassCastException.
      LinearLayout userInfoBt = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBt == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new FragmentMyselfBinding((LinearLayout) rootView, avatarView, backBt, carBt,
          collectionBt, dynamicBt, qaBt, recordBt, userInfoBt, userName);
    }
    // For example, a layout lacking both qaBt and recordBt reports only qaBt, because the walk
    // stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
