/*
 * Stand-in for MagicIndicator's IPagerIndicator (not served): the mark under the selected title of
 * a CommonNavigator (a View drawn over the titles), given the title views and the pager's moves.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
  /** The title views, laid out in the indicator's own coordinates (the indicator lies over them). */
  void onPositionDataProvide(List<View> titles);

  void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

  void onPageSelected(int position);
}
