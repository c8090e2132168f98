// Stand-in for recycler-view-divider's Side (not served by the registry): the edge of an item a
// divider lies on.
package com.fondesa.recyclerviewdivider;

public enum Side {
  START,
  END,
  TOP,
  BOTTOM
}
