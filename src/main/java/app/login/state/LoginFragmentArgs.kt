/*
 * Navigation arguments for the login screen. The single reauthenticate flag defaults to false,
 * both in the constructor and when the bundle lacks the key.
 */
package app.login.state

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
        val reauthenticate: Boolean = false
): NavArgs {




    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            return LoginFragmentArgs(if (bundle.containsKey("reauthenticate")) bundle.getBoolean("reauthenticate") else false)
        }
    }
}
