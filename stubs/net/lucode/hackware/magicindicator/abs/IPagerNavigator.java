/*
 * Stand-in for MagicIndicator's IPagerNavigator (not served): what a MagicIndicator shows. Usually
 * a View (CommonNavigator, the app's ScaleCircleNavigator); MagicIndicator adds it as its child.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
  void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

  void onPageSelected(int position);

  void onPageScrollStateChanged(int state);

  /** Rebuild or redraw from the current data. */
  void notifyDataSetChanged();

  /** Called by MagicIndicator.setNavigator once the navigator is its child. */
  default void onAttachToMagicIndicator() {
  }

  /** Called by MagicIndicator.setNavigator when another navigator replaces this one. */
  default void onDetachFromMagicIndicator() {
  }
}
