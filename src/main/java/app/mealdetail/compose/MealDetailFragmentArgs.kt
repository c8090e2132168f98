/*
 * Holds the three navigation arguments of the meal detail screen and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both readers require all three values to be present and non-null
 * and throw IllegalArgumentException otherwise, so none of the fields has a default.
 */
package app.mealdetail.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmevio.android.ui.mealdetail.compose.NavButtonIcon
import java.io.Serializable

data class MealDetailFragmentArgs(
    val userId: String,
    val entryDocumentPath: String,
    val navIcon: NavButtonIcon,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MealDetailFragmentArgs {
            // The class loader is set first so that the Bundle can load the app's own classes,
            // such as NavButtonIcon, when it unmarshals navIcon.
            bundle.classLoader = MealDetailFragmentArgs::class.java.classLoader
            val userId: String?
            if (bundle.containsKey("userId")) {
                // A key that is present but mapped to null is rejected separately from a missing
                // key, so the two cases produce different messages.
                userId = bundle.getString("userId")
                if (userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.",)
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue",)
            }
            val entryDocumentPath: String?
            if (bundle.containsKey("entryDocumentPath")) {
                entryDocumentPath = bundle.getString("entryDocumentPath")
                if (entryDocumentPath == null) {
                    throw IllegalArgumentException("Argument \"entryDocumentPath\" is marked as non-null but was passed a null value.",)
                }
            } else {
                throw IllegalArgumentException("Required argument \"entryDocumentPath\" is missing and does not have an android:defaultValue",)
            }
            val navIcon: NavButtonIcon?
            if (bundle.containsKey("navIcon")) {
                // The check looks at the NavButtonIcon class, not at the value; if that type is
                // neither Parcelable nor Serializable, every call with the key present fails here
                // with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(NavButtonIcon::class.java) || Serializable::class.java.isAssignableFrom(NavButtonIcon::class.java)) {
                    // bundle.get returns an untyped value, so a stored value of another type makes
                    // this cast throw ClassCastException.
                    navIcon = bundle.get("navIcon") as NavButtonIcon?
                    if (navIcon == null) {
                        throw IllegalArgumentException("Argument \"navIcon\" is marked as non-null but was passed a null value.",)
                    }
                } else {
                    throw UnsupportedOperationException(NavButtonIcon::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",)
                }
            } else {
                throw IllegalArgumentException("Required argument \"navIcon\" is missing and does not have an android:defaultValue",)
            }
            return MealDetailFragmentArgs(userId, entryDocumentPath, navIcon)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MealDetailFragmentArgs =
            MealDetailFragmentArgs(
                requireNotNull(savedStateHandle.get<String>("userId")) { "Required argument \"userId\" is missing or null" },
                requireNotNull(savedStateHandle.get<String>("entryDocumentPath")) { "Required argument \"entryDocumentPath\" is missing or null" },
                requireNotNull(savedStateHandle.get<NavButtonIcon>("navIcon")) { "Required argument \"navIcon\" is missing or null" }
            )
    }

}
