/*
 * Maps a list index to the key that keyProvider gives for that connection. An out-of-range index
 * throws.
 */
package connect

import com.melmevio.shared.firebase.data.FriendListItem

class IndexedItemMapper2(private val keyProvider: (FriendListItem) -> Any?, private val connections: List<FriendListItem>) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return keyProvider(connections[i])
    }
}
