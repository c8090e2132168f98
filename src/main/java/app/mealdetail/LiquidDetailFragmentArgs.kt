/*
 * Parses the liquid detail screen's navigation arguments out of a Bundle into an immutable data
 * class. isHkEntryTypeInApp and isCreation are mandatory and throw when absent, documentPath
 * becomes null when missing, and creationTitle and isReadOnly take defaults.
 */
package app.mealdetail

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavArgs
import com.melmevio.android.R

public data class LiquidDetailFragmentArgs(
    public val isHkEntryTypeInApp: Boolean,
    public val isCreation: Boolean,
    public val documentPath: String?,
    @StringRes
    public val creationTitle: Int,
    public val isReadOnly: Boolean,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LiquidDetailFragmentArgs {
            // The class loader is set before any read so that parcelled content unmarshals with
            // this app's classes.
            bundle.classLoader = LiquidDetailFragmentArgs::class.java.classLoader
            val __documentPath : String?
            if (bundle.containsKey("documentPath")) {
                // getString returns null if the stored value is null or not a String, so
                // documentPath can be null even when its key exists.
                __documentPath = bundle.getString("documentPath")
            } else {
                __documentPath = null
            }
            val __isHkEntryTypeInApp : Boolean
            if (bundle.containsKey("isHkEntryTypeInApp")) {
                __isHkEntryTypeInApp = bundle.getBoolean("isHkEntryTypeInApp")
            } else {
                // getBoolean would return false for a missing key, so the containsKey check is
                // what makes this argument required.
                throw IllegalArgumentException("Required argument \"isHkEntryTypeInApp\" is missing and does not have an android:defaultValue")
            }
            val __isCreation : Boolean
            if (bundle.containsKey("isCreation")) {
                __isCreation = bundle.getBoolean("isCreation")
            } else {
                throw IllegalArgumentException("Required argument \"isCreation\" is missing and does not have an android:defaultValue")
            }
            val __creationTitle : Int
            if (bundle.containsKey("creationTitle")) {
                __creationTitle = bundle.getInt("creationTitle")
            } else {
                // A missing title defaults to the create-liquid string, and a missing isReadOnly
                // below means false.
                __creationTitle = R.string.create_liquid
            }
            val __isReadOnly : Boolean
            if (bundle.containsKey("isReadOnly")) {
                __isReadOnly = bundle.getBoolean("isReadOnly")
            } else {
                __isReadOnly = false
            }
            return LiquidDetailFragmentArgs(__isHkEntryTypeInApp, __isCreation, __documentPath,
                    __creationTitle, __isReadOnly)
        }
    }
}
