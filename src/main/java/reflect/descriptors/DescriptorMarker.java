/*
 * Marker interface with no members of its own, placed under BaseMarker.
 */
package reflect.descriptors;

import markers.BaseMarker;

public interface DescriptorMarker extends BaseMarker {
}
