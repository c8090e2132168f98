/*
 * Provides a Coil execute callback that approves every request execution unconditionally.
 */
package app.friends.actions

import coil.compose.ImagePainter.ExecuteCallback
import coil.compose.ImagePainter.Snapshot

object FriendsItemComparator : ExecuteCallback {
    override fun invoke(previous: Snapshot?, current: Snapshot): Boolean = true
}
