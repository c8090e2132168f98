/*
 * Builds navigation directions for the global login action, whose only argument is a
 * reauthenticate flag. The flag defaults to false and is written to the destination Bundle under
 * the key "reauthenticate". Equality, hash and text form all depend on that flag alone.
 */
package app.di2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmevio.android.R

class LoginDirections private constructor() {
    class ActionGlobalLoginFragment(val reauthenticate: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.action_global_loginFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("reauthenticate", this.reauthenticate)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is ActionGlobalLoginFragment) {
                return false
            } else {
                if (this.reauthenticate != other.reauthenticate) {
                    return false
                }

                return true
            }
        }

        override fun hashCode(): Int {
            // true hashes to 1 and false to 0, so equal actions always share a hash.
            return if (this.reauthenticate) 1 else 0
        }

        override fun toString(): String {
            return "ActionGlobalLoginFragment(reauthenticate=" + this.reauthenticate + ')'
        }
    }

    companion object
}
