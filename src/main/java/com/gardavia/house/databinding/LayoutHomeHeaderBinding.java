/*
 * Gives typed access to the home header layout: a RelativeLayout root containing twelve child
 * views, seven AppCompatTextViews plus a LayoutSearchTitle, a MagicIndicator, a nested
 * RelativeLayout, a ViewPager2 and a YcCardView. inflate inflates R.layout.layout_home_header
 * without attaching, optionally adds the root to parent, then calls bind. bind resolves all twelve
 * children in a fixed order and constructs the binding only when every lookup succeeds, so none of
 * the public fields is ever null.
 */
package com.gardavia.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gardavia.common.view.LayoutSearchTitle;
import com.gardavia.house.R;
import com.zyp.cardview.YcCardView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutHomeHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each of the seven AppCompatTextView fields is looked up by its matching R.id in bind; a view
     * missing from the layout stops binding rather than leaving a field null.
     */
    @NonNull
    public final AppCompatTextView actvChange;

    @NonNull
    public final AppCompatTextView actvGuess;

    @NonNull
    public final AppCompatTextView actvIneedSearch;

    @NonNull
    public final AppCompatTextView actvLocalSearch;

    @NonNull
    public final AppCompatTextView actvLocationSearch;

    @NonNull
    public final AppCompatTextView actvMetroSearch;

    @NonNull
    public final AppCompatTextView actvSuperiorSearch;

    @NonNull
    public final LayoutSearchTitle lttTitle;

    @NonNull
    public final MagicIndicator miIndicator;

    @NonNull
    public final RelativeLayout rlcGuessYouLike;

    @NonNull
    public final ViewPager2 vpBanner;

    @NonNull
    public final YcCardView ycvMenu;

    /**
     * Private so instances come only from bind, which passes the root plus every child already
     * checked non-null.
     */
    private LayoutHomeHeaderBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView actvChange,
                                    @NonNull AppCompatTextView actvGuess, @NonNull AppCompatTextView actvIneedSearch,
                                    @NonNull AppCompatTextView actvLocalSearch, @NonNull AppCompatTextView actvLocationSearch,
                                    @NonNull AppCompatTextView actvMetroSearch, @NonNull AppCompatTextView actvSuperiorSearch,
                                    @NonNull LayoutSearchTitle lttTitle, @NonNull MagicIndicator miIndicator,
                                    @NonNull RelativeLayout rlcGuessYouLike, @NonNull ViewPager2 vpBanner,
                                    @NonNull YcCardView ycvMenu) {
        this.rootView = rootView;
        this.actvChange = actvChange;
        this.actvGuess = actvGuess;
        this.actvIneedSearch = actvIneedSearch;
        this.actvLocalSearch = actvLocalSearch;
        this.actvLocationSearch = actvLocationSearch;
        this.actvMetroSearch = actvMetroSearch;
        this.actvSuperiorSearch = actvSuperiorSearch;
        this.lttTitle = lttTitle;
        this.miIndicator = miIndicator;
        this.rlcGuessYouLike = rlcGuessYouLike;
        this.vpBanner = vpBanner;
        this.ycvMenu = ycvMenu;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no layout params are derived from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false here so the call returns the layout root itself, which bind
        // expects. When attachToParent is true the root is added afterwards, and parent must then
        // be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_home_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // Order matters only for the error message: if both actvChange and vpBanner were
            // absent, id would still hold R.id.actvChange when the block exits, so only the first
            // missing view is reported.
            id = R.id.actvChange;
            AppCompatTextView actvChange = ViewBindings.findChildViewById(rootView, id);
            if (actvChange == null) {
                break missingId;
            }

            id = R.id.actvGuess;
            AppCompatTextView actvGuess = ViewBindings.findChildViewById(rootView, id);
            if (actvGuess == null) {
                break missingId;
            }

            id = R.id.actvIneedSearch;
            AppCompatTextView actvIneedSearch = ViewBindings.findChildViewById(rootView, id);
            if (actvIneedSearch == null) {
                break missingId;
            }

            id = R.id.actvLocalSearch;
            AppCompatTextView actvLocalSearch = ViewBindings.findChildViewById(rootView, id);
            if (actvLocalSearch == null) {
                break missingId;
            }

            id = R.id.actvLocationSearch;
            AppCompatTextView actvLocationSearch = ViewBindings.findChildViewById(rootView, id);
            if (actvLocationSearch == null) {
                break missingId;
            }

            id = R.id.actvMetroSearch;
            AppCompatTextView actvMetroSearch = ViewBindings.findChildViewById(rootView, id);
            if (actvMetroSearch == null) {
                break missingId;
            }

            id = R.id.actvSuperiorSearch;
            AppCompatTextView actvSuperiorSearch = ViewBindings.findChildViewById(rootView, id);
            if (actvSuperiorSearch == null) {
                break missingId;
            }

            id = R.id.lttTitle;
            // findChildViewById returns its result through a generic cast, so a view with this id
            // that is not a LayoutSearchTitle fails here with ClassCastException rather than
            // returning null.
            LayoutSearchTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
            if (lttTitle == null) {
                break missingId;
            }

            id = R.id.miIndicator;
            MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
            if (miIndicator == null) {
                break missingId;
            }

            id = R.id.rlcGuessYouLike;
            RelativeLayout rlcGuessYouLike = ViewBindings.findChildViewById(rootView, id);
            if (rlcGuessYouLike == null) {
                break missingId;
            }

            id = R.id.vpBanner;
            ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
            if (vpBanner == null) {
                break missingId;
            }

            id = R.id.ycvMenu;
            YcCardView ycvMenu = ViewBindings.findChildViewById(rootView, id);
            if (ycvMenu == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new LayoutHomeHeaderBinding((RelativeLayout) rootView, actvChange, actvGuess, actvIneedSearch,
                    actvLocalSearch, actvLocationSearch, actvMetroSearch, actvSuperiorSearch, lttTitle, miIndicator,
                    rlcGuessYouLike, vpBanner, ycvMenu);
        }
        // id still holds the last id tried, for example R.id.miIndicator if that lookup returned
        // null, and getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
