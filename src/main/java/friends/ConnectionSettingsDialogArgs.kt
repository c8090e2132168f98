/*
 * Rebuilds the dialog's one argument, the friend list item, from a SavedStateHandle.
 */
package friends

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmevio.shared.firebase.data.FriendListItem

data class ConnectionSettingsDialogArgs(
    val friendListItem: FriendListItem
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectionSettingsDialogArgs {
            val __friendListItem : FriendListItem?
            if (savedStateHandle.contains("friendListItem")) {
                __friendListItem = savedStateHandle.get<FriendListItem?>("friendListItem")
                if (__friendListItem == null) {
                    throw IllegalArgumentException("Argument \"friendListItem\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"friendListItem\" is missing and does not have an android:defaultValue")
            }
            // Both throwing branches are behind this point, so __friendListItem is smart-cast to
            // non-null here.
            return ConnectionSettingsDialogArgs(__friendListItem)
        }
    }
}
