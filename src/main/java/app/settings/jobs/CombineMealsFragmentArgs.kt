/*
 * Carries one navigation argument, a Long of minutes, and rebuilds it from a Bundle through
 * fromBundle, which rejects a Bundle that lacks the key.
 */
package app.settings.jobs

import android.os.Bundle

import androidx.navigation.NavArgs

data class CombineMealsFragmentArgs(
    val currentValueMinutes: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CombineMealsFragmentArgs {
            bundle.classLoader = CombineMealsFragmentArgs::class.java.classLoader
            // Without this check getLong would return 0 for a missing key, quietly passing zero
            // minutes on.
            if (!bundle.containsKey("currentValueMinutes")) throw IllegalArgumentException("Required argument \"currentValueMinutes\" is missing and does not have an android:defaultValue")
            return CombineMealsFragmentArgs(bundle.getLong("currentValueMinutes"))
        }
    }
}
