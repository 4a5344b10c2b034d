/*
 * Stand-in for MagicIndicator's LinePagerIndicator (not served): a rounded line at the bottom,
 * under the selected title, sliding towards the next title as the pager scrolls. Its width is the
 * whole title (MODE_MATCH_EDGE), the title's text (MODE_WRAP_CONTENT) or lineWidth (MODE_EXACTLY).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
  public static final int MODE_MATCH_EDGE = 0;
  public static final int MODE_WRAP_CONTENT = 1;
  public static final int MODE_EXACTLY = 2;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF line = new RectF();
  private List<View> titles = new ArrayList<>();
  private int[] colors = {Color.WHITE};
  private int mode = MODE_MATCH_EDGE;
  private float lineHeight;
  private float lineWidth;
  private float roundRadius;
  private Interpolator startInterpolator = new LinearInterpolator();
  private Interpolator endInterpolator = new LinearInterpolator();
  private int position;
  private float positionOffset;

  public LinePagerIndicator(Context context) {
    super(context);
    lineHeight = UIUtil.dip2px(context, 3);
    lineWidth = UIUtil.dip2px(context, 10);
  }

  public int getMode() { return mode; }

  public void setMode(int mode) { this.mode = mode; invalidate(); }

  public float getLineHeight() { return lineHeight; }

  public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; invalidate(); }

  public float getLineWidth() { return lineWidth; }

  public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; invalidate(); }

  public float getRoundRadius() { return roundRadius; }

  public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; invalidate(); }

  public Interpolator getStartInterpolator() { return startInterpolator; }

  public void setStartInterpolator(Interpolator interpolator) {
    startInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
  }

  public Interpolator getEndInterpolator() { return endInterpolator; }

  public void setEndInterpolator(Interpolator interpolator) {
    endInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
  }

  /** The line takes colors[position % colors.length]. */
  public void setColors(int... colors) {
    if (colors.length > 0) this.colors = colors;
    invalidate();
  }

  @Override
  public void onPositionDataProvide(List<View> titles) {
    this.titles = titles;
    invalidate();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    this.position = position;
    this.positionOffset = positionOffset;
    invalidate();
  }

  @Override
  public void onPageSelected(int position) {
    // The library's indicator does nothing here and follows only onPageScrolled; this stub also
    // jumps to the position and clears the offset.
    this.position = position;
    this.positionOffset = 0f;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (titles.isEmpty()) return;
    int current = Math.max(0, Math.min(position, titles.size() - 1));
    int next = Math.min(current + 1, titles.size() - 1);
    float[] from = span(titles.get(current));
    float[] to = span(titles.get(next));
    float left = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset);
    float right = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset);
    // No horizontal or vertical offset is applied here, unlike the library's setXOffset and
    // setYOffset.
    line.set(left, getHeight() - lineHeight, right, getHeight());
    // The colour switches from one title's to the next's at a whole position here; the library
    // blends the current and next colours by positionOffset.
    paint.setColor(colors[current % colors.length]);
    canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
  }

  /** Left and right of the line under one title, by mode. */
  private float[] span(View title) {
    float center = (title.getLeft() + title.getRight()) / 2f;
    float width;
    if (mode == MODE_EXACTLY) {
      width = lineWidth;
    } else if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
      TextView text = (TextView) title;
      width = text.getPaint().measureText(String.valueOf(text.getText()));
    } else if (mode == MODE_WRAP_CONTENT) {
      width = title.getWidth() - title.getPaddingLeft() - title.getPaddingRight();
    } else {
      width = title.getWidth();
    }
    return new float[] {center - width / 2f, center + width / 2f};
  }
}
