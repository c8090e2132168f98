/*
 * Holds the item picker's four navigation arguments and rebuilds them from a Bundle. Keys are
 * checked in a fixed order (title, entries, currentValue, returnKey), and the first missing one
 * throws IllegalArgumentException naming it.
 */
package app.itempicker

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * As a data class holding an Array, its equals and hashCode compare entries by reference, not by
 * content.
 */
data class ItemPickerFragmentArgs(
    val title: Int,
    val entries: Array<String>,
    val currentValue: String?,
    val returnKey: String,
) : NavArgs {
    /** The title's string resource, under the name the picker reads. */
    val titleResId: Int get() = title

    @Suppress("Unchecked_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemPickerFragmentArgs {
            // Set before any read so that values are unmarshalled with this class's loader.
            bundle.classLoader = ItemPickerFragmentArgs::class.java.classLoader
            val titleResId: Int
            if (bundle.containsKey("title")) {
                // getInt gives 0 when the stored value is not an Int, so for title only the key's
                // presence is enforced.
                titleResId = bundle.getInt("title")
                val entries: Array<String>?
                if (bundle.containsKey("entries")) {
                    entries = bundle.getStringArray("entries")
                    // If the entries key is present but mapped to null, let is skipped and the
                    // elvis throws.
                    entries?.let {
                        val currentValue: String?
                        if (bundle.containsKey("currentValue")) {
                            // The currentValue key must exist, but its value may be null and is
                            // passed on as is.
                            currentValue = bundle.getString("currentValue")
                            val returnKey: String
                            if (bundle.containsKey("returnKey")) {
                                returnKey = bundle.getString("returnKey")
                                    ?: throw IllegalArgumentException("Argument \"returnKey\" is marked as non-null but was passed a null value.")
                                return ItemPickerFragmentArgs(titleResId, it, currentValue, returnKey)
                            } else {
                                throw IllegalArgumentException("Required argument \"returnKey\" is missing and does not have an android:defaultValue")
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"currentValue\" is missing and does not have an android:defaultValue")
                        }
                    }
                        ?: throw IllegalArgumentException("Argument \"entries\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"entries\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
