/*
 * Rebuilds the feeling detail screen's arguments from a navigation Bundle, reading each key and
 * enforcing which ones are required. The two booleans must be present, documentPath may be absent,
 * and creationTitle and isReadOnly fall back to defaults.
 */
package app.mealdetail

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavArgs
import com.melmevio.android.R

public data class FeelingDetailFragmentArgs(
    public val isHkEntryTypeInApp: Boolean,
    public val isCreation: Boolean,
    public val documentPath: String?,
    @StringRes
    public val creationTitle: Int,
    public val isReadOnly: Boolean,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FeelingDetailFragmentArgs {
            // Setting the class loader first lets any parcelled values in the bundle be
            // unmarshalled with the app's classes.
            bundle.classLoader = FeelingDetailFragmentArgs::class.java.classLoader
            val __documentPath : String?
            if (bundle.containsKey("documentPath")) {
                // A present key can still yield null from getString, for example when the stored
                // value is null.
                __documentPath = bundle.getString("documentPath")
            } else {
                __documentPath = null
            }
            val __isHkEntryTypeInApp : Boolean
            if (bundle.containsKey("isHkEntryTypeInApp")) {
                __isHkEntryTypeInApp = bundle.getBoolean("isHkEntryTypeInApp")
            } else {
                // Required keys are checked in this order, so a Bundle that lacks both
                // isHkEntryTypeInApp and isCreation fails with an error naming isHkEntryTypeInApp.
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
                // A missing title falls back to the create-feeling string resource, and isReadOnly
                // below defaults to false.
                __creationTitle = R.string.create_feeling
            }
            val __isReadOnly : Boolean
            if (bundle.containsKey("isReadOnly")) {
                __isReadOnly = bundle.getBoolean("isReadOnly")
            } else {
                __isReadOnly = false
            }
            return FeelingDetailFragmentArgs(__isHkEntryTypeInApp, __isCreation, __documentPath,
                    __creationTitle, __isReadOnly)
        }
    }
}
