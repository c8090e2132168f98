/*
 * Reads the single required boolean navigation argument, isNavIconClose, from a Bundle into an
 * immutable args object.
 */
package app.reminders.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class RemindersListFragmentArgs(
    val isNavIconClose: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemindersListFragmentArgs {
            // The class loader is set before anything is read, so the bundle unparcels with this
            // app's classes.
            bundle.setClassLoader(RemindersListFragmentArgs::class.java.classLoader)
            // A missing key fails at once instead of letting getBoolean fall back to false.
            if (!bundle.containsKey("isNavIconClose")) throw IllegalArgumentException("Required argument \"isNavIconClose\" is missing and does not have an android:defaultValue")
            val isNavIconClose = bundle.getBoolean("isNavIconClose")
            return RemindersListFragmentArgs(isNavIconClose)
        }
    }
}
