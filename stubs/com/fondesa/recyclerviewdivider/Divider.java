// Stand-in for recycler-view-divider's Divider (not served by the registry): one divider of a
// list, with the orientation it runs in.
package com.fondesa.recyclerviewdivider;

public final class Divider {
  /**
   * Holds only the orientation; the library's Divider also carries its grid and origin.
   */
  private final Orientation orientation;

  public Divider(Orientation orientation) {
    this.orientation = orientation;
  }

  public Orientation getOrientation() {
    return orientation;
  }
}
