/*
 * Binds the layout_pull_menu_list layout to seven typed views: an OK button, a linear menu
 * container, a relative layout and four recycler lists. Both inflate overloads create the view
 * tree and hand it to bind, and bind can also be called on a root built elsewhere. bind looks each
 * child up by id in a fixed order. It builds the binding only when all seven are found, and
 * otherwise throws naming the first one that is absent. Every field is final and set once, so a
 * binding always refers to one view tree.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutPullMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbOk;

  @NonNull
  public final LinearLayoutCompat llcMenu;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final RecyclerView rvMenu1;

  @NonNull
  public final RecyclerView rvMenu2;

  @NonNull
  public final RecyclerView rvMenu3;

  @NonNull
  public final RecyclerView rvMenuMore;

  /**
   * Private, so bind is the only way to build one, and only after every child has been found
   * non-null.
   */
  private LayoutPullMenuListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbOk, @NonNull LinearLayoutCompat llcMenu,
      @NonNull RelativeLayout rlReset, @NonNull RecyclerView rvMenu1, @NonNull RecyclerView rvMenu2,
      @NonNull RecyclerView rvMenu3, @NonNull RecyclerView rvMenuMore) {
    this.rootView = rootView;
    this.acbOk = acbOk;
    this.llcMenu = llcMenu;
    this.rlReset = rlReset;
    this.rvMenu1 = rvMenu1;
    this.rvMenu2 = rvMenu2;
    this.rvMenu3 = rvMenu3;
    this.rvMenuMore = rvMenuMore;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPullMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPullMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make fitting layout params for the root.
    // Attachment is done by hand below, so root stays the inflated view rather than becoming the
    // parent.
    View root = inflater.inflate(R.layout.layout_pull_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPullMenuListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so when several views are absent only the first one hit is
    // reported.
    missingId: {
      id = R.id.acbOk;
      AppCompatButton acbOk = ViewBindings.findChildViewById(rootView, id);
      if (acbOk == null) {
        break missingId;
      }

      id = R.id.llcMenu;
      LinearLayoutCompat llcMenu = ViewBindings.findChildViewById(rootView, id);
      if (llcMenu == null) {
        break missingId;
      }

      id = R.id.rlReset;
      RelativeLayout rlReset = ViewBindings.findChildViewById(rootView, id);
      if (rlReset == null) {
        break missingId;
      }

      id = R.id.rvMenu1;
      RecyclerView rvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu1 == null) {
        break missingId;
      }

      id = R.id.rvMenu2;
      RecyclerView rvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu2 == null) {
        break missingId;
      }

      id = R.id.rvMenu3;
      RecyclerView rvMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu3 == null) {
        break missingId;
      }

      id = R.id.rvMenuMore;
      RecyclerView rvMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new LayoutPullMenuListBinding((LinearLayoutCompat) rootView, acbOk, llcMenu, rlReset,
          rvMenu1, rvMenu2, rvMenu3, rvMenuMore);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
