/*
 * Typed navigation arguments for the other-options screen, rebuilt from a Bundle by fromBundle.
 * Both values are required, and a missing key throws IllegalArgumentException instead of falling
 * back to a default.
 */
package app.mealdetail

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavArgs

data class OtherOptionsArgs(
    @StringRes val deleteTitleRes: Int,
    val isDateEditEnabled: Boolean
) : NavArgs {
    /**
     * The string names DetailsOtherOptionsFragmentArgs, not this class, so logs show that label.
     */
    override fun toString(): String =
        "DetailsOtherOptionsFragmentArgs(deleteTitleRes=$deleteTitleRes, isDateEditEnabled=$isDateEditEnabled)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtherOptionsArgs {
            // The class loader is set before any read so that bundled values unpack with this
            // class's loader.
            bundle.classLoader = OtherOptionsArgs::class.java.classLoader
            val __deleteTitleRes : Int
            // containsKey is checked first because getInt returns 0 for an absent key, which would
            // otherwise pass unnoticed as a resource id.
            if (bundle.containsKey("delete_title_res")) {
                __deleteTitleRes = bundle.getInt("delete_title_res")
            } else {
                throw IllegalArgumentException("Required argument \"delete_title_res\" is missing and does not have an android:defaultValue")
            }
            val __isDateEditEnabled : Boolean
            // This key is camelCase, unlike delete_title_res, so senders must use these exact
            // spellings.
            if (bundle.containsKey("isDateEditEnabled")) {
                __isDateEditEnabled = bundle.getBoolean("isDateEditEnabled")
            } else {
                throw IllegalArgumentException("Required argument \"isDateEditEnabled\" is missing and does not have an android:defaultValue")
            }
            return OtherOptionsArgs(__deleteTitleRes, __isDateEditEnabled)
        }
    }
}
