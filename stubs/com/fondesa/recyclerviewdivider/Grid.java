// Stand-in for recycler-view-divider's Grid (not served by the registry): the grid of a list's
// items that a divider belongs to; its size providers read nothing of it.
package com.fondesa.recyclerviewdivider;

/**
 * Empty here; the library's Grid holds its span count, orientation and lines.
 */
public final class Grid {
}
