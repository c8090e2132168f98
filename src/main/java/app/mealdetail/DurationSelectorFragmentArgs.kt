/*
 * Reads the duration selector's minutes argument back out of a navigation Bundle.
 */
package app.mealdetail

import android.os.Bundle
import androidx.navigation.NavArgs

public data class DurationSelectorFragmentArgs(
    public val minutes: Long = 0,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DurationSelectorFragmentArgs {
            bundle.setClassLoader(DurationSelectorFragmentArgs::class.java.classLoader)
            // A bundle without the key gives 0, the same default the constructor uses.
            val minutes = if (bundle.containsKey("minutes")) bundle.getLong("minutes") else 0L
            return DurationSelectorFragmentArgs(minutes)
        }
    }
}
