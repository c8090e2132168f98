/*
 * Rebuilds the connect-with-friend screen's two arguments from a Bundle or a SavedStateHandle.
 * Both keys must be present, though either value may be null, and a missing key throws
 * IllegalArgumentException. The keys match those written by InviteFriendNavigationArgs, so a
 * Bundle from that action reads back here unchanged.
 */
package app.friends.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmevio.shared.firebase.data.FriendAccessCode
import java.io.Serializable

data class ConnectWithFriendFragmentArgs(
    val accessCode: FriendAccessCode?,
    val inviteCode: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectWithFriendFragmentArgs {
            // The class loader is set before reading so that a Parcelable FriendAccessCode can be
            // unmarshalled from the Bundle.
            bundle.classLoader = ConnectWithFriendFragmentArgs::class.java.classLoader
            val __accessCode : FriendAccessCode?
            if (bundle.containsKey("accessCode")) {
                // The access code is only read when its class is Parcelable or Serializable, the
                // two forms the Bundle can hold; otherwise the read throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FriendAccessCode::class.java) ||
                    Serializable::class.java.isAssignableFrom(FriendAccessCode::class.java)) {
                    __accessCode = bundle.get("accessCode") as FriendAccessCode?
                } else {
                    throw UnsupportedOperationException(FriendAccessCode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accessCode\" is missing and does not have an android:defaultValue")
            }
            val __inviteCode : String?
            if (bundle.containsKey("inviteCode")) {
                __inviteCode = bundle.getString("inviteCode")
            } else {
                throw IllegalArgumentException("Required argument \"inviteCode\" is missing and does not have an android:defaultValue")
            }
            return ConnectWithFriendFragmentArgs(__accessCode, __inviteCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectWithFriendFragmentArgs {
            val __accessCode : FriendAccessCode?
            if (savedStateHandle.contains("accessCode")) {
                __accessCode = savedStateHandle.get<FriendAccessCode?>("accessCode")
            } else {
                throw IllegalArgumentException("Required argument \"accessCode\" is missing and does not have an android:defaultValue")
            }
            val __inviteCode : String?
            if (savedStateHandle.contains("inviteCode")) {
                __inviteCode = savedStateHandle.get<String?>("inviteCode")
            } else {
                throw IllegalArgumentException("Required argument \"inviteCode\" is missing and does not have an android:defaultValue")
            }
            return ConnectWithFriendFragmentArgs(__accessCode, __inviteCode)
        }
    }
}
