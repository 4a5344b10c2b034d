/*
 * Binds the layout_search_input_title layout, whose views are inflated directly into a container
 * the caller supplies, and exposes four of them as fields. inflate adds the content to parent and
 * then binds parent itself, so the binding's root is the caller's container. bind checks the
 * children in a fixed order and throws at the first one missing, naming its ID.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

import java.util.Objects;

public final class LayoutSearchInputTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView actvRight;

  @NonNull
  public final LinearLayoutCompat rlRight;

  @NonNull
  public final SearchView svInput;

  @NonNull
  public final View vDivider;

  private LayoutSearchInputTitleBinding(@NonNull View rootView,
      @NonNull AppCompatTextView actvRight, @NonNull LinearLayoutCompat rlRight,
      @NonNull SearchView svInput, @NonNull View vDivider) {
    this.rootView = rootView;
    this.actvRight = actvRight;
    this.rlRight = rlRight;
    this.svInput = svInput;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind; after inflate that is the caller's parent, not a view
    // created by this class.
    return rootView;
  }

  @NonNull
  public static LayoutSearchInputTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, since there is no parentless
    // overload and the inflate below must attach into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_search_input_title, parent);
    // parent now holds the inflated views, so it is both the search root and the binding's root.
    return bind(parent);
  }

  @NonNull
  public static LayoutSearchInputTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first view not found.
    missingId: {
      id = R.id.actvRight;
      AppCompatTextView actvRight = ViewBindings.findChildViewById(rootView, id);
      if (actvRight == null) {
        break missingId;
      }

      id = R.id.rlRight;
      LinearLayoutCompat rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.svInput;
      SearchView svInput = ViewBindings.findChildViewById(rootView, id);
      if (svInput == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // No cast, so any view whose descendants carry all four IDs can be bound.
      return new LayoutSearchInputTitleBinding(rootView, actvRight, rlRight, svInput, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
