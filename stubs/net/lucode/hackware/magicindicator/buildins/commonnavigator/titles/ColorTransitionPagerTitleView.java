/*
 * Stand-in for MagicIndicator's ColorTransitionPagerTitleView (not served): a centred one-line
 * TextView title drawn in selectedColor when selected and normalColor otherwise (the colour
 * switches at selection; it does not blend while the pager scrolls).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
  private int normalColor = Color.GRAY;
  private int selectedColor = Color.BLACK;
  private boolean selectedTitle;

  public ColorTransitionPagerTitleView(Context context) {
    super(context);
    setGravity(Gravity.CENTER);
    setSingleLine();
    int padding = UIUtil.dip2px(context, 10);
    setPadding(padding, 0, padding, 0);
    applyColor();
  }

  public int getNormalColor() {
    return normalColor;
  }

  public void setNormalColor(int normalColor) {
    this.normalColor = normalColor;
    applyColor();
  }

  public int getSelectedColor() {
    return selectedColor;
  }

  public void setSelectedColor(int selectedColor) {
    this.selectedColor = selectedColor;
    applyColor();
  }

  @Override
  public void onSelected(int index, int totalCount) {
    selectedTitle = true;
    applyColor();
  }

  @Override
  public void onDeselected(int index, int totalCount) {
    selectedTitle = false;
    applyColor();
  }

  private void applyColor() {
    setTextColor(selectedTitle ? selectedColor : normalColor);
  }
}
