/*
 * Binds the item_city_list layout into typed references for a RecyclerView and a TextView under a
 * LinearLayoutCompat root. inflate creates the root and delegates to bind, which finds both
 * children by id and builds the object. If a child is missing, bind throws a NullPointerException
 * naming the first id it could not find.
 */
package com.gardavia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.home.R;

public final class ItemCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView city;

  @NonNull
  public final TextView text;

  private ItemCityListBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView city,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.city = city;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is this layout's root; when attachToParent is
    // true, the parent, which must then be non-null, receives it through addView.
    View root = inflater.inflate(R.layout.item_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // A null lookup breaks out of this block to the throw, skipping construction; city is checked
    // before text, so it is reported first if both are missing.
    missingId: {
      id = R.id.city;
      RecyclerView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's top element is a
      // LinearLayoutCompat.
      return new ItemCityListBinding((LinearLayoutCompat) rootView, city, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
