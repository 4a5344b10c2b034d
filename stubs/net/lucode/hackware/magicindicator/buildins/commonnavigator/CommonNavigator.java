/*
 * Stand-in for MagicIndicator's CommonNavigator (not served): a horizontally scrolling row of the
 * adapter's title views with the adapter's indicator over them. onPageSelected selects a title;
 * notifyDataSetChanged rebuilds the row from the adapter and keeps the selection.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
  private final HorizontalScrollView scrollView;
  private final FrameLayout content;
  private final LinearLayout titleRow;
  private CommonNavigatorAdapter adapter;
  private IPagerIndicator indicator;
  private int selectedIndex;

  public CommonNavigator(Context context) {
    super(context);
    scrollView = new HorizontalScrollView(context);
    scrollView.setHorizontalScrollBarEnabled(false);
    scrollView.setFillViewport(true);
    content = new FrameLayout(context);
    titleRow = new LinearLayout(context);
    titleRow.setOrientation(LinearLayout.HORIZONTAL);
    content.addView(titleRow, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    scrollView.addView(content, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public CommonNavigatorAdapter getAdapter() {
    return adapter;
  }

  public void setAdapter(CommonNavigatorAdapter adapter) {
    this.adapter = adapter;
    notifyDataSetChanged();
  }

  @Override
  public void notifyDataSetChanged() {
    titleRow.removeAllViews();
    if (indicator instanceof View) content.removeView((View) indicator);
    indicator = null;
    if (adapter == null) return;
    int count = adapter.getCount();
    for (int i = 0; i < count; i++) {
      View title = (View) adapter.getTitleView(getContext(), i);
      titleRow.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }
    indicator = adapter.getIndicator(getContext());
    if (indicator instanceof View) {
      // The indicator is added after the titles, so it is always drawn over them; the library's
      // navigator draws it under the titles unless setIndicatorOnTop(true) is set.
      content.addView((View) indicator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    if (selectedIndex >= count) selectedIndex = Math.max(0, count - 1);
    applySelection();
    if (indicator != null) indicator.onPageSelected(selectedIndex);
    requestLayout();
  }

  @Override
  public void onAttachToMagicIndicator() {
    notifyDataSetChanged();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (indicator == null) return;
    List<View> titles = new ArrayList<>();
    for (int i = 0; i < titleRow.getChildCount(); i++) titles.add(titleRow.getChildAt(i));
    indicator.onPositionDataProvide(titles);
    if (indicator instanceof View) ((View) indicator).invalidate();
  }

  /**
   * Only the indicator hears of scrolling here; the library also tells each title how far it is
   * entering or leaving, which ColorTransitionPagerTitleView uses to blend its colour.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  @Override
  public void onPageSelected(int position) {
    selectedIndex = position;
    applySelection();
    if (indicator != null) indicator.onPageSelected(position);
    View title = titleRow.getChildAt(position);
    if (title != null) {
      scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0);
    }
  }

  /**
   * This body is empty in the stub; the library passes scroll states on to its navigator helper.
   */
  @Override
  public void onPageScrollStateChanged(int state) {
  }

  private void applySelection() {
    int count = titleRow.getChildCount();
    for (int i = 0; i < count; i++) {
      IPagerTitleView title = (IPagerTitleView) titleRow.getChildAt(i);
      if (i == selectedIndex) title.onSelected(i, count);
      else title.onDeselected(i, count);
    }
  }
}
