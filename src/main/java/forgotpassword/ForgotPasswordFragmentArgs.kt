/*
 * Rebuilds the forgot password screen's arguments from a navigation bundle. fromBundle throws
 * IllegalArgumentException when "email" is absent or null.
 */
package forgotpassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgotPasswordFragmentArgs(
        val email: String
): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
            // The class loader is set before any read, so parcelled values in the bundle resolve
            // against the app's classes.
            bundle.classLoader = ForgotPasswordFragmentArgs::class.java.classLoader
            // The e-mail is a required argument.
            val email = requireNotNull(bundle.getString("email")) {
                "Argument \"email\" is missing and does not have an android:defaultValue"
            }
            return ForgotPasswordFragmentArgs(email)
        }
    }
}
