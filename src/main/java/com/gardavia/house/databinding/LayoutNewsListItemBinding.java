/*
 * Binds the news list item layout: a ConstraintLayout root with one AppCompatImageView and three
 * AppCompatTextViews. inflate inflates R.layout.layout_news_list_item and calls bind, and bind
 * looks up the four children in the order icon, date, title, read count, building the binding only
 * if every one is found. The three-argument inflate with a container as parent and attachToParent
 * false gives the root that container's layout params without adding it.
 */
package com.gardavia.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.house.R;

public final class LayoutNewsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvDate;

  @NonNull
  public final AppCompatTextView actvNewsTitle;

  @NonNull
  public final AppCompatTextView actvReadCount;

  private LayoutNewsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvDate,
      @NonNull AppCompatTextView actvNewsTitle, @NonNull AppCompatTextView actvReadCount) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.actvDate = actvDate;
    this.actvNewsTitle = actvNewsTitle;
    this.actvReadCount = actvReadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root; the manual addView runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.acivIcon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actvDate;
      AppCompatTextView actvDate = ViewBindings.findChildViewById(rootView, id);
      if (actvDate == null) {
        break missingId;
      }

      id = R.id.actvNewsTitle;
      AppCompatTextView actvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvNewsTitle == null) {
        break missingId;
      }

      id = R.id.actvReadCount;
      AppCompatTextView actvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (actvReadCount == null) {
        break missingId;
      }

      // All four children are non-null here; the cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new LayoutNewsListItemBinding((ConstraintLayout) rootView, acivIcon, actvDate,
          actvNewsTitle, actvReadCount);
    }
    // If, say, actvNewsTitle is absent, id equals R.id.actvNewsTitle and the exception message
    // ends with that resource's name, since the two earlier lookups succeeded and the later one
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
