/*
 * Builds one navigation action whose two optional codes are packed into a fresh Bundle under fixed
 * keys each time arguments is read. Equality, hashing and text form use both fields.
 */
package connect

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.FriendAccessCode
import java.io.Serializable

class ConnectNavActions {
    data class ConnectToFriendNavAction(val accessCode: FriendAccessCode?, val inviteCode: String?) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is on the class, not the value, so a null access code is still written
            // under its key.
            if (Parcelable::class.java.isAssignableFrom(FriendAccessCode::class.java)) {
                result.putParcelable("accessCode", accessCode as Parcelable?)
            } else {
                // Reading arguments throws here when the type is neither Parcelable nor
                // Serializable, even if accessCode is null.
                if (!Serializable::class.java.isAssignableFrom(FriendAccessCode::class.java)) {
                    throw UnsupportedOperationException(
                        "${FriendAccessCode::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable(
                    "accessCode",
                    accessCode as Serializable?
                )
            }
            // A null invite code is stored as a null string under the same key.
            result.putString("inviteCode", inviteCode)
            return result
        }

        /**
         * The action id stays the same whatever the codes are.
         */
        override val actionId: Int get() = R.id.action_connectAddFragment_to_connectWithFriendFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ConnectToFriendNavAction) {
                return false
            }
            if (accessCode != other.accessCode) {
                return false
            }
            if (inviteCode != other.inviteCode) {
                return false
            }
            return true
        }

        /**
         * Follows the data class scheme with null fields hashing to 0; for example, with both
         * fields null the result is 0 * 31 + 0 = 0.
         */
        override fun hashCode(): Int {
            var result = if (accessCode != null) {
                accessCode.hashCode()
            } else {
                0
            }
            result = result * 31 + (if (inviteCode != null) {
                inviteCode.hashCode()
            } else {
                0
            })
            return result
        }

        override fun toString(): String =
            "ActionConnectAddFragmentToConnectWithFriendFragment(accessCode=$accessCode, inviteCode=$inviteCode)"
    }

    companion object ConnectNavCompanion
}
