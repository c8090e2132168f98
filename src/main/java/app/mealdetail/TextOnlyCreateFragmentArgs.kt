/*
 * Rebuilds the creationTitle navigation argument, a string resource id, from a Bundle, falling
 * back to R.string.create_text_only when the key is absent.
 */
package app.mealdetail

import android.os.Bundle
import androidx.navigation.NavArgs
import com.melmevio.android.R

data class TextOnlyCreateFragmentArgs(
    val creationTitle: Int = R.string.create_text_only
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextOnlyCreateFragmentArgs {
            bundle.classLoader = TextOnlyCreateFragmentArgs::class.java.classLoader
            val __creationTitle : Int
            // The key is checked first because Bundle.getInt returns 0 for a missing key, not the
            // wanted default.
            if (bundle.containsKey("creationTitle")) {
                __creationTitle = bundle.getInt("creationTitle")
            } else {
                __creationTitle = R.string.create_text_only
            }
            return TextOnlyCreateFragmentArgs(__creationTitle)
        }
    }
}
