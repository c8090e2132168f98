// Stand-in for recycler-view-divider's BaseDividerItemDecoration (not served by the registry): the
// gap between the items of a linear list, across the list's orientation; unless it is a space it
// is filled with a plain grey line.
package com.fondesa.recyclerviewdivider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BaseDividerItemDecoration extends RecyclerView.ItemDecoration {
  private final int size;
  private final boolean asSpace;
  private final boolean showFirst;
  private final boolean showLast;
  private final Paint paint = new Paint();

  BaseDividerItemDecoration(int size, boolean asSpace, boolean showFirst, boolean showLast) {
    this.size = size;
    this.asSpace = asSpace;
    this.showFirst = showFirst;
    this.showLast = showLast;
    paint.setColor(Color.LTGRAY);
  }

  private static boolean vertical(RecyclerView parent) {
    RecyclerView.LayoutManager lm = parent.getLayoutManager();
    return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    if (position == RecyclerView.NO_POSITION) return;
    int before = position == 0 && showFirst ? size : 0;
    int after = position < state.getItemCount() - 1 || showLast ? size : 0;
    if (vertical(parent)) outRect.set(0, before, 0, after);
    else outRect.set(before, 0, after, 0);
  }

  /**
   * Draws a line under or right of every visible child, the last one too even without showLast,
   * and none before the first even with showFirst; the library draws its dividers only where it
   * leaves gaps.
   */
  @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    if (asSpace) return;
    boolean vertical = vertical(parent);
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      if (vertical) c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
      else c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
    }
  }
}
