/*
 * Binds a question-and-answer list item whose LinearLayoutCompat root holds three required text
 * views. inflate builds the tree, attaches it to the parent only on request, and passes it to
 * bind. bind looks up the three children in the order content, number, title. It creates the
 * holder only when all three are found, and otherwise throws with the first missing id.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

public final class LayoutHouseQaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvContent;

  @NonNull
  public final AppCompatTextView actvNum;

  @NonNull
  public final AppCompatTextView actvTitle;

  private LayoutHouseQaListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvContent, @NonNull AppCompatTextView actvNum,
      @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.actvContent = actvContent;
    this.actvNum = actvNum;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseQaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_width and layout_height are not turned into layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseQaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is done separately so the item
    // root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_house_qa_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseQaListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is assigned before each search so that, once a lookup returns null, the error reports
      // that child's resource name.
      id = R.id.actvContent;
      AppCompatTextView actvContent = ViewBindings.findChildViewById(rootView, id);
      if (actvContent == null) {
        break missingId;
      }

      id = R.id.actvNum;
      AppCompatTextView actvNum = ViewBindings.findChildViewById(rootView, id);
      if (actvNum == null) {
        break missingId;
      }

      id = R.id.actvTitle;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root; a view of another class throws
      // ClassCastException.
      return new LayoutHouseQaListItemBinding((LinearLayoutCompat) rootView, actvContent, actvNum,
          actvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
