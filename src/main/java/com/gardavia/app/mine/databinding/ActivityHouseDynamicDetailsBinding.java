/*
 * Gives typed access to the views of the activity_house_dynamic_details layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up seven child views by id
 * and returns a new binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first id it could not find. The fields never change after
 * construction, and getRoot returns the same LinearLayoutCompat that bind received.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.mine.R;
import com.gardavia.common.view.LayoutTextTitle;
import com.youth.banner.Banner;

public final class ActivityHouseDynamicDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView Content;

  @NonNull
  public final AppCompatTextView Date;

  @NonNull
  public final AppCompatButton acbFreeCar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewSwitcher vsConsultant;

  private ActivityHouseDynamicDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView Content, @NonNull AppCompatTextView Date,
      @NonNull AppCompatButton acbFreeCar, @NonNull Banner banner,
      @NonNull LayoutTextTitle lttTitle, @NonNull AppCompatTextView title,
      @NonNull ViewSwitcher vsConsultant) {
    this.rootView = rootView;
    this.Content = Content;
    this.Date = Date;
    this.acbFreeCar = acbFreeCar;
    this.banner = banner;
    this.lttTitle = lttTitle;
    this.title = title;
    this.vsConsultant = vsConsultant;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachToRoot stays
    // false. With attachToRoot true, inflate would return the parent instead, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.activity_house_dynamic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseDynamicDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its search, so when a break leaves the block id names the view that
    // was missing. For example, if Content and Date are found but acbFreeCar is not, the message
    // names acbFreeCar and the later four views are never looked up.
    missingId: {
      id = R.id.Content;
      AppCompatTextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.Date;
      AppCompatTextView Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.acbFreeCar;
      AppCompatButton acbFreeCar = ViewBindings.findChildViewById(rootView, id);
      if (acbFreeCar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vsConsultant;
      ViewSwitcher vsConsultant = ViewBindings.findChildViewById(rootView, id);
      if (vsConsultant == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayoutCompat; any other root type fails
      // here with a ClassCastException.
      return new ActivityHouseDynamicDetailsBinding((LinearLayoutCompat) rootView, Content, Date,
          acbFreeCar, banner, lttTitle, title, vsConsultant);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
