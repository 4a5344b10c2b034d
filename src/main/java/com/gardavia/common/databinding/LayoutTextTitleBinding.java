/*
 * Binds the layout_text_title layout, whose content is inflated into a container the caller
 * provides, to eight typed fields: three AppCompatButtons, two AppCompatTextViews, two
 * LinearLayoutCompats and one plain View. inflate attaches the content to parent and binds parent,
 * so getRoot returns that container. bind searches for each child in declaration order and aborts
 * at the first one absent, throwing an error that names its ID; only a complete set reaches the
 * constructor.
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

public final class LayoutTextTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton acbLeft;

  @NonNull
  public final AppCompatButton acbRight1;

  @NonNull
  public final AppCompatButton acbRight2;

  @NonNull
  public final AppCompatTextView actvCenter;

  @NonNull
  public final AppCompatTextView actvRight;

  @NonNull
  public final LinearLayoutCompat rlLeft;

  @NonNull
  public final LinearLayoutCompat rlRight;

  @NonNull
  public final View vDivider;

  /**
   * Reached only when all eight lookups in bind returned non-null views.
   */
  private LayoutTextTitleBinding(@NonNull View rootView, @NonNull AppCompatButton acbLeft,
      @NonNull AppCompatButton acbRight1, @NonNull AppCompatButton acbRight2,
      @NonNull AppCompatTextView actvCenter, @NonNull AppCompatTextView actvRight,
      @NonNull LinearLayoutCompat rlLeft, @NonNull LinearLayoutCompat rlRight,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.acbLeft = acbLeft;
    this.acbRight1 = acbRight1;
    this.acbRight2 = acbRight2;
    this.actvCenter = actvCenter;
    this.actvRight = actvRight;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container passed to bind, which on the inflate path is the caller's parent.
    return rootView;
  }

  @NonNull
  public static LayoutTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with message parent, before any inflation work, since there is
    // nowhere else to put the views.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_text_title, parent);
    // Binding parent works because the two-argument inflate above has already attached the views
    // to it.
    return bind(parent);
  }

  @NonNull
  public static LayoutTextTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with acbLeft, acbRight1 and acbRight2 present but actvCenter missing, id is left at
    // actvCenter's ID and the four later lookups never run.
    missingId: {
      id = R.id.acbLeft;
      AppCompatButton acbLeft = ViewBindings.findChildViewById(rootView, id);
      if (acbLeft == null) {
        break missingId;
      }

      id = R.id.acbRight1;
      AppCompatButton acbRight1 = ViewBindings.findChildViewById(rootView, id);
      if (acbRight1 == null) {
        break missingId;
      }

      id = R.id.acbRight2;
      AppCompatButton acbRight2 = ViewBindings.findChildViewById(rootView, id);
      if (acbRight2 == null) {
        break missingId;
      }

      id = R.id.actvCenter;
      AppCompatTextView actvCenter = ViewBindings.findChildViewById(rootView, id);
      if (actvCenter == null) {
        break missingId;
      }

      id = R.id.actvRight;
      AppCompatTextView actvRight = ViewBindings.findChildViewById(rootView, id);
      if (actvRight == null) {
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

      // No cast on rootView, so its concrete class does not matter as long as all eight IDs are
      // found beneath it.
      return new LayoutTextTitleBinding(rootView, acbLeft, acbRight1, acbRight2, actvCenter,
          actvRight, rlLeft, rlRight, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
