/*
 * Builds the navigation action from the change-password screen to the forgot-password screen, with
 * the email as its only argument.
 */
package app.changepassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmevio.android.R

class ChangePasswordFragmentDirections private constructor() {
    data class ActionChangePasswordFragmentToForgotPasswordFragment(
        val email: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_changePasswordFragment_to_forgotPasswordFragment

        /**
         * A new Bundle is built on every read, holding the email under the key "email".
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("email", this@ActionChangePasswordFragmentToForgotPasswordFragment.email)
            }
    }

    companion object {
        fun actionChangePasswordFragmentToForgotPasswordFragment(email: String): NavDirections =
            ActionChangePasswordFragmentToForgotPasswordFragment(email)
    }
}
