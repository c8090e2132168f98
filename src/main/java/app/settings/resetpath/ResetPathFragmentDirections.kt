/*
 * Builds the navigation action from the reset-path screen to the forgot-password screen. The
 * companion factory wraps the email in a NavDirections whose arguments bundle is rebuilt on each
 * read.
 */
package app.settings.resetpath

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmevio.android.R

class ResetPathFragmentDirections private constructor() {
    data class ActionResetPathFragmentToForgotPasswordFragment(val email: String) :
        NavDirections {
        override val actionId: Int = R.id.action_resetPathFragment_to_forgotPasswordFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The "email" key must match the argument name the destination reads.
                result.putString("email", this.email)
                return result
            }
    }

    companion object {
        fun actionResetPathFragmentToForgotPasswordFragment(email: String): NavDirections =
            ActionResetPathFragmentToForgotPasswordFragment(email)
    }
}
