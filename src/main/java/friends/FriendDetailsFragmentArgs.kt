/*
 * Rebuilds the friend-details screen's two required navigation arguments, a friend list item and a
 * default page, from either a Bundle or a SavedStateHandle. Both factories read the same two keys
 * in the same order, "friendListItem" then "defaultPage", and throw IllegalArgumentException when
 * a key is absent or holds null. A caller therefore gets either a fully populated instance with
 * both values non-null, or an exception.
 */
package friends

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import java.io.Serializable

data class FriendDetailsFragmentArgs(
    val friendListItem: FriendListItem,
    val defaultPage: FriendVisibilityIndex
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): FriendDetailsFragmentArgs {
            // The class loader is set before any read so that bundle.get can unmarshal the app's
            // own parcelled types; without it, reading a FriendListItem from a parcelled Bundle
            // can fail because its class cannot be found.
            bundle.classLoader = FriendDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("friendListItem")) {
                throw IllegalArgumentException("Required argument \"friendListItem\" is missing and does not have an android:defaultValue")
            }
            // The check is on the declared class, not the stored value: it throws
            // UnsupportedOperationException when FriendListItem is neither Parcelable nor
            // Serializable, before anything is read.
            if (!Parcelable::class.java.isAssignableFrom(FriendListItem::class.java) && !Serializable::class.java.isAssignableFrom(FriendListItem::class.java)) {
                throw UnsupportedOperationException(FriendListItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key is known to exist here, so a null result means null was stored under it, and
            // that throws instead of producing a null property.
            val friendListItem = bundle.get("friendListItem") as FriendListItem?
                ?: throw IllegalArgumentException("Argument \"friendListItem\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("defaultPage")) {
                throw IllegalArgumentException("Required argument \"defaultPage\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(FriendVisibilityIndex::class.java) &&
                    !Serializable::class.java.isAssignableFrom(FriendVisibilityIndex::class.java)) {
                throw UnsupportedOperationException(FriendVisibilityIndex::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val defaultPage = bundle.get("defaultPage") as FriendVisibilityIndex?
                ?: throw IllegalArgumentException("Argument \"defaultPage\" is marked as non-null but was passed a null value.")
            return FriendDetailsFragmentArgs(friendListItem, defaultPage)
        }

        /**
         * Same contract as fromBundle, read from a SavedStateHandle instead, with no class loader
         * step and no Parcelable or Serializable check; a missing key and a stored null each raise
         * their own message.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FriendDetailsFragmentArgs {
            val __friendListItem : FriendListItem?
            if (savedStateHandle.contains("friendListItem")) {
                __friendListItem = savedStateHandle.get<FriendListItem?>("friendListItem")
                if (__friendListItem == null) {
                    throw IllegalArgumentException("Argument \"friendListItem\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"friendListItem\" is missing and does not have an android:defaultValue")
            }
            val __defaultPage : FriendVisibilityIndex?
            if (savedStateHandle.contains("defaultPage")) {
                __defaultPage = savedStateHandle.get<FriendVisibilityIndex?>("defaultPage")
                if (__defaultPage == null) {
                    throw IllegalArgumentException("Argument \"defaultPage\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"defaultPage\" is missing and does not have an android:defaultValue")
            }
            return FriendDetailsFragmentArgs(__friendListItem, __defaultPage)
        }
    }
}
