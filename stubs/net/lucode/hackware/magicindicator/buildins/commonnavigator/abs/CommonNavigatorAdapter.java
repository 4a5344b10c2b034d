/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (not served): supplies CommonNavigator's
 * titles and its indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Unlike MagicIndicator's adapter, this one has no notifyDataSetChanged or observers, so after the
 * data changes the caller must call CommonNavigator.notifyDataSetChanged.
 */
public abstract class CommonNavigatorAdapter {
  public abstract int getCount();

  /** The title at index; must be a View. */
  public abstract IPagerTitleView getTitleView(Context context, int index);

  /** The indicator drawn under the titles (a View), or null for none. */
  public abstract IPagerIndicator getIndicator(Context context);
}
