/*
 * Reads the note detail screen's navigation arguments from a Bundle into a data class. It uses the
 * same required and defaulted keys as the feeling and liquid argument classes.
 */
package app.mealdetail

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavArgs
import com.melmevio.android.R

public data class NoteDetailFragmentArgs(
    public val isHkEntryTypeInApp: Boolean,
    public val isCreation: Boolean,
    public val documentPath: String?,
    @StringRes
    public val creationTitle: Int,
    public val isReadOnly: Boolean,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): NoteDetailFragmentArgs {
            // Assigning the class loader before reading lets parcelled bundle contents resolve
            // against this app's classes.
            bundle.classLoader = NoteDetailFragmentArgs::class.java.classLoader
            val __documentPath : String?
            if (bundle.containsKey("documentPath")) {
                __documentPath = bundle.getString("documentPath")
            } else {
                // With no documentPath key the result is null, which the constructor accepts
                // because the property is nullable.
                __documentPath = null
            }
            val __isHkEntryTypeInApp : Boolean
            if (bundle.containsKey("isHkEntryTypeInApp")) {
                __isHkEntryTypeInApp = bundle.getBoolean("isHkEntryTypeInApp")
            } else {
                // Missing required keys fail fast with IllegalArgumentException, so a Bundle that
                // has isHkEntryTypeInApp but no isCreation fails at the next check.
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
                // Without creationTitle the create-note string resource is used, and without
                // isReadOnly the flag is false.
                __creationTitle = R.string.create_note
            }
            val __isReadOnly : Boolean
            if (bundle.containsKey("isReadOnly")) {
                __isReadOnly = bundle.getBoolean("isReadOnly")
            } else {
                __isReadOnly = false
            }
            return NoteDetailFragmentArgs(__isHkEntryTypeInApp, __isCreation, __documentPath,
                    __creationTitle, __isReadOnly)
        }
    }
}
