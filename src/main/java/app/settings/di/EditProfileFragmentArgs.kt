/*
 * Holds the single NavArgs value isNavIconClose and reads it back out of a Bundle through
 * fromBundle.
 */
package app.settings.di

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditProfileFragmentArgs(val isNavIconClose: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
            bundle.setClassLoader(EditProfileFragmentArgs::class.java.classLoader)
            val __isNavIconClose : Boolean
            // A missing key gives false, the same as the constructor default.
            if (bundle.containsKey("isNavIconClose")) {
                __isNavIconClose = bundle.getBoolean("isNavIconClose")
            } else  {
                __isNavIconClose = false
            }
            return EditProfileFragmentArgs(__isNavIconClose)
        }
    }
}
