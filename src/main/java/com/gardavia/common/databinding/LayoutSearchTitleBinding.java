/*
 * Binds the layout_search_title layout, inflated straight into a caller's container, to seven
 * typed fields: two AppCompatButtons, two AppCompatTextViews, two LinearLayoutCompats and a plain
 * View. inflate attaches the layout's views to parent and binds parent, so the root is that
 * container; bind can also be called on a container that already holds these views. Lookups run in
 * declaration order, and the first missing one aborts binding with an error naming its ID.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

import java.util.Objects;

public final class LayoutSearchTitleBinding implements ViewBinding {
  /**
   * Typed as plain View since it is the container handed to bind, which may be of any class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton acbLeft;

  @NonNull
  public final AppCompatButton acbRight;

  @NonNull
  public final AppCompatTextView actvLeft;

  @NonNull
  public final AppCompatTextView actvSearch;

  @NonNull
  public final LinearLayoutCompat rlLeft;

  @NonNull
  public final LinearLayoutCompat rlRight;

  @NonNull
  public final View vDivider;

  private LayoutSearchTitleBinding(@NonNull View rootView, @NonNull AppCompatButton acbLeft,
      @NonNull AppCompatButton acbRight, @NonNull AppCompatTextView actvLeft,
      @NonNull AppCompatTextView actvSearch, @NonNull LinearLayoutCompat rlLeft,
      @NonNull LinearLayoutCompat rlRight, @NonNull View vDivider) {
    this.rootView = rootView;
    this.acbLeft = acbLeft;
    this.acbRight = acbRight;
    this.actvLeft = actvLeft;
    this.actvSearch = actvSearch;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with message parent before inflating; a parent is required
    // because the views are added into it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the content to parent, which is why
    // parent, not the return value, is bound next.
    inflater.inflate(R.layout.layout_search_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSearchTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if acbLeft and acbRight are found but actvLeft is not, id still holds
    // actvLeft's ID when the block is left, and the remaining four lookups are skipped.
    missingId: {
      id = R.id.acbLeft;
      AppCompatButton acbLeft = ViewBindings.findChildViewById(rootView, id);
      if (acbLeft == null) {
        break missingId;
      }

      id = R.id.acbRight;
      AppCompatButton acbRight = ViewBindings.findChildViewById(rootView, id);
      if (acbRight == null) {
        break missingId;
      }

      id = R.id.actvLeft;
      AppCompatTextView actvLeft = ViewBindings.findChildViewById(rootView, id);
      if (actvLeft == null) {
        break missingId;
      }

      id = R.id.actvSearch;
      AppCompatTextView actvSearch = ViewBindings.findChildViewById(rootView, id);
      if (actvSearch == null) {
        break missingId;
      }

      id = R.id.rlLeft;
      LinearLayoutCompat rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rlRight;
      LinearLayoutCompat rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any container whose descendants carry all seven IDs
      // can be bound.
      return new LayoutSearchTitleBinding(rootView, acbLeft, acbRight, actvLeft, actvSearch, rlLeft,
          rlRight, vDivider);
    }
    // Turns the ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
