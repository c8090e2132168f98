/*
 * Navigation directions from the login screen to the forgot-password screen, carrying the email as
 * the "email" bundle argument.
 */
package app.login.state

import android.os.Bundle
import com.melmevio.android.R
import androidx.navigation.NavDirections

class LoginFragmentDirections {

    companion object {
        fun actionToForgotPassword(email: String): NavDirections =
            ActionLoginFragmentToForgotPasswordFragment(email)
    }

    data class ActionLoginFragmentToForgotPasswordFragment(val email: String) : NavDirections {

        override val actionId: Int
            get() = R.id.action_loginFragment_to_forgotPasswordFragment

        /**
         * Builds a fresh Bundle on every access, so each read gets its own instance.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("email", email)
                return bundle
            }
    }
}
