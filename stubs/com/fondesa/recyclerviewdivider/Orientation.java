// Stand-in for recycler-view-divider's Orientation (not served by the registry): the direction in
// which a list's items, a divider or a grid run.
package com.fondesa.recyclerviewdivider;

public enum Orientation {
  VERTICAL,
  HORIZONTAL;

  public boolean isVertical() {
    return this == VERTICAL;
  }

  public boolean isHorizontal() {
    return this == HORIZONTAL;
  }
}
