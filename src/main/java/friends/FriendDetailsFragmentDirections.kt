/*
 * Provides the navigation actions out of the friend-details screen, each a NavDirections value
 * pairing a destination action id with a Bundle of arguments. One action carries a FriendListItem
 * to the connection settings dialog. Four others open note, activity, feeling and liquid detail
 * screens using the same five argument keys, differing only in action id and default creation
 * title. Each read of arguments builds a new Bundle from the current property values.
 */
package friends

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.FriendListItem
import java.io.Serializable

/**
 * The private constructor keeps this class a namespace: the actions are nested types and the
 * factory lives in the companion.
 */
class FriendDetailsFragmentDirections private constructor() {
    data class ActionFriendDetailsFragmentToConnectionSettingsDialogFragment(
        val friendListItem: FriendListItem
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_friendDetailsFragment_to_connectionSettingsDialogFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a type implementing both interfaces is stored with
                // putParcelable; a type implementing neither makes every read of arguments throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FriendListItem::class.java)) {
                    result.putParcelable("friendListItem", this.friendListItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FriendListItem::class.java)) {
                    result.putSerializable("friendListItem", this.friendListItem as Serializable)
                } else {
                    throw UnsupportedOperationException(FriendListItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * With the defaults the note opens read-only and not in creation mode; creationTitle is a
     * string resource id, R.string.create_note unless given.
     */
    data class ActionFriendDetailsFragmentToNoteDetailFragment(
        val isReadOnly: Boolean = true,
        val isCreation: Boolean = false,
        val isHkEntryTypeInApp: Boolean = false,
        val documentPath: String? = null,
        val creationTitle: Int = R.string.create_note
    ) : NavDirections {
        override val actionId: Int = R.id.action_friendDetailsFragment_to_noteDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isReadOnly", this.isReadOnly)
                result.putBoolean("isCreation", this.isCreation)
                result.putBoolean("isHkEntryTypeInApp", this.isHkEntryTypeInApp)
                // putString accepts null, so a null documentPath is still written under its key,
                // and the receiving Bundle reports the key as present with a null value.
                result.putString("documentPath", this.documentPath)
                result.putInt("creationTitle", this.creationTitle)
                return result
            }
    }

    /**
     * Same five arguments and keys as the note action; only the action id and the default title
     * resource, R.string.create_activity, differ.
     */
    data class ActionFriendDetailsFragmentToActivityDetailFragment(
        val isReadOnly: Boolean = true,
        val isCreation: Boolean = false,
        val isHkEntryTypeInApp: Boolean = false,
        val documentPath: String? = null,
        val creationTitle: Int = R.string.create_activity
    ) : NavDirections {
        override val actionId: Int = R.id.action_friendDetailsFragment_to_activityDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isReadOnly", this.isReadOnly)
                result.putBoolean("isCreation", this.isCreation)
                result.putBoolean("isHkEntryTypeInApp", this.isHkEntryTypeInApp)
                result.putString("documentPath", this.documentPath)
                result.putInt("creationTitle", this.creationTitle)
                return result
            }
    }

    /**
     * Same argument layout again, with R.string.create_feeling as the default title.
     */
    data class ActionFriendDetailsFragmentToFeelingDetailFragment(
        val isReadOnly: Boolean = true,
        val isCreation: Boolean = false,
        val isHkEntryTypeInApp: Boolean = false,
        val documentPath: String? = null,
        val creationTitle: Int = R.string.create_feeling
    ) : NavDirections {
        override val actionId: Int = R.id.action_friendDetailsFragment_to_feelingDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isReadOnly", this.isReadOnly)
                result.putBoolean("isCreation", this.isCreation)
                result.putBoolean("isHkEntryTypeInApp", this.isHkEntryTypeInApp)
                result.putString("documentPath", this.documentPath)
                result.putInt("creationTitle", this.creationTitle)
                return result
            }
    }
    /**
     * Same argument layout again, with R.string.create_liquid as the default title.
     */
    data class ActionFriendDetailsFragmentToLiquidDetailFragment(
        val isReadOnly: Boolean = true,
        val isCreation: Boolean = false,
        val isHkEntryTypeInApp: Boolean = false,
        val documentPath: String? = null,
        val creationTitle: Int = R.string.create_liquid
    ) : NavDirections {
        override val actionId: Int = R.id.action_friendDetailsFragment_to_liquidDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isReadOnly", this.isReadOnly)
                result.putBoolean("isCreation", this.isCreation)
                result.putBoolean("isHkEntryTypeInApp", this.isHkEntryTypeInApp)
                result.putString("documentPath", this.documentPath)
                result.putInt("creationTitle", this.creationTitle)
                return result
            }
    }

    companion object {
        /**
         * Returns the dialog action typed as NavDirections, so callers see only the action id and
         * arguments.
         */
        fun actionFriendDetailsFragmentToConnectionSettings(friendListItem: FriendListItem): NavDirections =
            ActionFriendDetailsFragmentToConnectionSettingsDialogFragment(friendListItem)
    }
}
