/*
 * Reads the subscribe screen's optional invite code from a navigation Bundle; both an absent key
 * and a stored null give a null code.
 */
package app.onboarding.base

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscribeFragmentArgs(val inviteCode: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscribeFragmentArgs {
            bundle.classLoader = SubscribeFragmentArgs::class.java.classLoader
            val string = if (bundle.containsKey("inviteCode")) bundle.getString("inviteCode") else null
            return SubscribeFragmentArgs(string)
        }
    }
}
