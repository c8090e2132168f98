/*
 * Carries the title resource id passed to the coming-soon screen and rebuilds it from a navigation
 * Bundle, failing when the id is absent.
 */
package comingsoon

import android.os.Bundle
import androidx.navigation.NavArgs

data class ComingSoonFragmentArgs(
    val titleRes: Int,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ComingSoonFragmentArgs {
            bundle.classLoader = ComingSoonFragmentArgs::class.java.classLoader
            val __titleRes : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // hide the absence.
            if (bundle.containsKey("titleRes")) {
                __titleRes = bundle.getInt("titleRes")
            } else {
				throw IllegalArgumentException("Required argument \"titleRes\" is missing and does not have an android:defaultValue")
            }
            return ComingSoonFragmentArgs(__titleRes)
        }
    }
}
