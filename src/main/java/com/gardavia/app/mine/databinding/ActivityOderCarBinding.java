/*
 * Gives typed access to the seven child views of the activity_oder_car layout, whose root is a
 * NestedScrollView. Both inflate overloads create the tree and pass it to bind. bind looks up each
 * id in field order and constructs the binding only when every view is found. The first absent
 * view ends the search and is reported by resource name in a NullPointerException.
 */
package com.gardavia.app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.app.mine.R;
import com.gardavia.common.view.LayoutTextTitle;

public final class ActivityOderCarBinding implements ViewBinding {
  /**
   * The root here is a NestedScrollView, so getRoot returns that type rather than a
   * LinearLayoutCompat.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final LayoutTextTitle lttTitle;

  @NonNull
  public final TextView phone;

  @NonNull
  public final AppCompatButton sureBt;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ActivityOderCarBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendarView, @NonNull EditText edt,
      @NonNull LayoutTextTitle lttTitle, @NonNull TextView phone,
      @NonNull AppCompatButton sureBt, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.edt = edt;
    this.lttTitle = lttTitle;
    this.phone = phone;
    this.sureBt = sureBt;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOderCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOderCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oder_car, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOderCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go calendarView, edt, lttTitle, phone, sureBt, text1, text2. If sureBt is absent, id
    // is R.id.sureBt at the break, so the message names sureBt and text1 and text2 are skipped.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.edt;
      EditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sureBt;
      AppCompatButton sureBt = ViewBindings.findChildViewById(rootView, id);
      if (sureBt == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Only reached when all seven views resolved. The cast throws a ClassCastException if the
      // root is not a NestedScrollView.
      return new ActivityOderCarBinding((NestedScrollView) rootView, calendarView, edt, lttTitle,
          phone, sureBt, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id that failed, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
