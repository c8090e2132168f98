// Stand-in for rotate-layout's RotateLayout (not served by the registry): a layout that shows its
// one child turned by a multiple of 90 degrees (app:angle), swapping width and height for 90 and
// 270.
package com.github.rongi.rotate_layout.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RotateLayout extends ViewGroup {
  private final int angle;

  public RotateLayout(Context context) {
    this(context, null);
  }

  public RotateLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    int a = attrs == null ? 0 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "angle", 0);
    angle = ((a % 360) + 360) % 360 / 90 * 90;
  }

  private boolean swapped() {
    return angle == 90 || angle == 270;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    View child = getChildCount() > 0 ? getChildAt(0) : null;
    if (child == null) {
      setMeasuredDimension(0, 0);
      return;
    }
    if (swapped()) measureChild(child, heightMeasureSpec, widthMeasureSpec);
    else measureChild(child, widthMeasureSpec, heightMeasureSpec);
    int w = swapped() ? child.getMeasuredHeight() : child.getMeasuredWidth();
    int h = swapped() ? child.getMeasuredWidth() : child.getMeasuredHeight();
    setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (getChildCount() == 0) return;
    View child = getChildAt(0);
    int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
    int left = (r - l - cw) / 2, top = (b - t - ch) / 2;
    child.layout(left, top, left + cw, top + ch);
    child.setRotation(angle);
  }
}
