// Stand-in for recycler-view-divider's Orientation (not served by the registry): whether a divider
// or a grid runs horizontally or vertically.
package com.fondesa.recyclerviewdivider;

public enum Orientation {
  HORIZONTAL,
  VERTICAL;

  public boolean isHorizontal() {
    return this == HORIZONTAL;
  }
}
