/*
 * Defines the navigation directions that leave the image capture screen, one to the text-only
 * creation screen and one to the path and date screen. Each direction pairs a navigation action id
 * with an arguments Bundle that is rebuilt every time arguments is read. The companion factory is
 * the entry point for the path and date route and fills the small image slot itself.
 */
package app.ui.listeners

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.android.ui.capture.CreateMealData
import com.melmevio.shared.analytics.FoodAddedSource
import java.io.Serializable

/**
 * Only a holder; it keeps no state, and its nested types and companion are used without an
 * instance.
 */
class CaptureSelectorActions {
    /**
     * creationTitle is a string resource id, defaulting to the text-only title, and travels under
     * the key "creationTitle".
     */
    data class ActionCaptureImageFragmentToTextOnlyCreateFragment(val creationTitle: Int = R.string.create_text_only) :
        NavDirections {
        override val actionId: Int
            get() = R.id.action_captureImageFragment_to_textOnlyCreateFragment

        override val arguments: Bundle
            get() {
                // A new Bundle on every read, so callers never share or change one another's
                // arguments.
                val bundle = Bundle()
                bundle.putInt("creationTitle", this.creationTitle)
                return bundle
            }
    }

    companion object {

        /**
         * extras defaults to null, which the arguments getter then stores as a null entry.
         */
        fun actionToCapturePathAndDate(
            imageUri: Uri,
            source: FoodAddedSource,
            smallImageUri: Uri?,
            extras: CreateMealData? = null
        ): NavDirections {
            // The small image URI is not passed on; the destination always gets null
            return ActionCaptureImageFragmentToCapturePathAndDateFragment(imageUri, source, null, extras)
        }
    }

    /**
     * Carries the image, its source and optional extras; the Bundle keys match the property names.
     */
    data class ActionCaptureImageFragmentToCapturePathAndDateFragment(
        val imageUri: Uri,
        val source: FoodAddedSource,
        val smallImageUri: Uri?,
        val extras: CreateMealData?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_captureImageFragment_to_capturePathAndDateFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Each check tests the class, not the value, so the branch taken is the same on
                // every call; Uri is Parcelable on Android, so the Parcelable branch is used.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    bundle.putParcelable("imageUri", imageUri as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    bundle.putSerializable("imageUri", imageUri as Serializable)
                } else {
                    // Reached only if Uri were neither Parcelable nor Serializable.
                    throw UnsupportedOperationException(
                        Uri::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Unlike imageUri, a null smallImageUri is stored as a null entry, and no
                // exception is thrown if neither branch matches.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    bundle.putParcelable("smallImageUri", smallImageUri as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    bundle.putSerializable("smallImageUri", smallImageUri as Serializable?)
                }
                // A null extras becomes a null entry; if CreateMealData matched neither branch,
                // the "extras" key would be left out entirely.
                if (Parcelable::class.java.isAssignableFrom(CreateMealData::class.java)) {
                    bundle.putParcelable("extras", extras as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CreateMealData::class.java)) {
                    bundle.putSerializable("extras", extras as Serializable?)
                }
                // source is cast without a nullable type, which the non-nullable property allows;
                // if FoodAddedSource is an enum it is Serializable and takes the second branch
                // unless it also implements Parcelable.
                if (Parcelable::class.java.isAssignableFrom(FoodAddedSource::class.java)) {
                    bundle.putParcelable("source", source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FoodAddedSource::class.java)) {
                    bundle.putSerializable("source", source as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FoodAddedSource::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }
}
