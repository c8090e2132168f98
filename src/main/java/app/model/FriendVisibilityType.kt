/*
 * Exposes the visibility integer as a BitSet, bit for bit.
 */
package app.model

import java.util.BitSet

data class FriendVisibilityType(val visibility: Int) {

    /**
     * Bit i matches bit i of visibility; 5 sets bits 0 and 2.
     */
    val bits: BitSet = BitSet.valueOf(longArrayOf(visibility.toLong()))
}
