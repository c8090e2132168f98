/*
 * Holds the profile screen's two navigation arguments and rebuilds them from either a Bundle or a
 * SavedStateHandle. Both keys must be present, and a missing key throws IllegalArgumentException.
 * userId must also be non-null, while friendListItem may be stored as null.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.melmevio.shared.firebase.data.FriendListItem

import java.io.Serializable

data class ProfileFragmentArgs(
    public val userId: String,
    public val friendListItem: FriendListItem?,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // Points the bundle at this class's loader so a parcelled FriendListItem can be
            // unmarshalled when it is read.
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            val __userId : String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __friendListItem : FriendListItem?
            if (bundle.containsKey("friendListItem")) {
                // The type check guards the raw bundle.get cast; a type that is neither Parcelable
                // nor Serializable throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FriendListItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(FriendListItem::class.java)) {
                    // A present key that holds null yields a null item, which the nullable
                    // property accepts.
                    __friendListItem = bundle.get("friendListItem") as FriendListItem?
                } else {
                    throw UnsupportedOperationException(FriendListItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"friendListItem\" is missing and does not have an android:defaultValue")
            }
            return ProfileFragmentArgs(userId=__userId, friendListItem=__friendListItem)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
            val __userId : String?
            if (savedStateHandle.contains("userId")) {
                __userId = savedStateHandle.get<String?>("userId")
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __friendListItem : FriendListItem?
            if (savedStateHandle.contains("friendListItem")) {
                // As in fromBundle, a stored null is accepted for the item.
                __friendListItem = savedStateHandle.get<FriendListItem?>("friendListItem")
            } else {
                throw IllegalArgumentException("Required argument \"friendListItem\" is missing and does not have an android:defaultValue")
            }
            return ProfileFragmentArgs(__userId, __friendListItem)
        }
    }
}
