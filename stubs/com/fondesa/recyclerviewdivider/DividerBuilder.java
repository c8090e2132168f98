// Stand-in for recycler-view-divider's DividerBuilder (not served by the registry): builds the
// decoration that keeps a fixed gap between a list's items, and before the first and after the
// last when asked.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.util.TypedValue;

public class DividerBuilder {
  private final Context context;
  private boolean asSpace;
  private boolean showFirst;
  private boolean showLast;
  private int sizePx = 1;

  public DividerBuilder(Context context) {
    this.context = context;
  }

  /** Leaves the gap empty instead of drawing a line in it. */
  public DividerBuilder asSpace() {
    asSpace = true;
    return this;
  }

  public DividerBuilder showFirstDivider() {
    showFirst = true;
    return this;
  }

  public DividerBuilder showLastDivider() {
    showLast = true;
    return this;
  }

  /** The gap, in the given TypedValue unit such as COMPLEX_UNIT_DIP. */
  public DividerBuilder size(int size, int sizeUnit) {
    sizePx = Math.round(TypedValue.applyDimension(sizeUnit, size, context.getResources().getDisplayMetrics()));
    return this;
  }

  public BaseDividerItemDecoration build() {
    return new BaseDividerItemDecoration(sizePx, asSpace, showFirst, showLast);
  }
}
