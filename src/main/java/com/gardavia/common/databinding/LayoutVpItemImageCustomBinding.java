/*
 * Binds the layout_vp_item_image_custom layout, a RelativeLayout root with four required children:
 * an AppCompatTextView, a MagicIndicator, an ImageView and a LinearLayoutCompat. inflate creates
 * the layout, optionally adds it to a parent, and hands its root to bind. bind looks the children
 * up in declaration order and throws at the first missing one with its resource name; the
 * constructor is reached only when all four were found.
 */
package com.gardavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardavia.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutVpItemImageCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView actvViewAll;

  @NonNull
  public final MagicIndicator idMagicIndicator;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayoutCompat llcContainer;

  private LayoutVpItemImageCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView actvViewAll, @NonNull MagicIndicator idMagicIndicator,
      @NonNull ImageView ivPicture, @NonNull LinearLayoutCompat llcContainer) {
    this.rootView = rootView;
    this.actvViewAll = actvViewAll;
    this.idMagicIndicator = idMagicIndicator;
    this.ivPicture = ivPicture;
    this.llcContainer = llcContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVpItemImageCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller is responsible for placing getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVpItemImageCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false gives the root parent-based layout
    // params while keeping the returned view the item root.
    View root = inflater.inflate(R.layout.layout_vp_item_image_custom, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVpItemImageCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If actvViewAll is found but idMagicIndicator is not, id stays at idMagicIndicator's ID and
    // the two lookups after it are skipped.
    missingId: {
      id = R.id.actvViewAll;
      AppCompatTextView actvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (actvViewAll == null) {
        break missingId;
      }

      id = R.id.idMagicIndicator;
      MagicIndicator idMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (idMagicIndicator == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.llcContainer;
      LinearLayoutCompat llcContainer = ViewBindings.findChildViewById(rootView, id);
      if (llcContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be the RelativeLayout root itself, not a view that contains
      // it.
      return new LayoutVpItemImageCustomBinding((RelativeLayout) rootView, actvViewAll,
          idMagicIndicator, ivPicture, llcContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
