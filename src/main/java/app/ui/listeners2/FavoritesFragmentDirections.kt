/*
 * Builds the navigation action from the favourites screen to the capture path and date screen.
 * toCapturePathAndDateAction wraps four values in a NavDirections object, and the navigation
 * component reads actionId and arguments from it. arguments packs each value into a fresh Bundle
 * under its own key, choosing Parcelable or Serializable storage by checking the class at run
 * time.
 */
package app.ui.listeners2

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.android.ui.capture.CreateMealData
import com.melmevio.shared.analytics.FoodAddedSource
import java.io.Serializable

class FavoritesFragmentDirections private constructor() {

    data class ActionFavoritesFragmentToCapturePathAndDateFragment(
        val imageUri: Uri,
        val source: FoodAddedSource,
        val smallImageUri: Uri?,
        val extras: CreateMealData?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_favoritesFragment_to_capturePathAndDateFragment

        /**
         * A new Bundle is built on each read. The required imageUri and source throw
         * UnsupportedOperationException if their class is neither Parcelable nor Serializable,
         * while the nullable values have no such branch and are left out.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // android.net.Uri implements Parcelable, so this is the branch taken for both URI
                // keys.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("imageUri", this.imageUri as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("imageUri", this.imageUri as Serializable)
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("smallImageUri", this.smallImageUri as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("smallImageUri", this.smallImageUri as Serializable?)
                }
                // A null extras is still written under its key, stored as a null value.
                if (Parcelable::class.java.isAssignableFrom(CreateMealData::class.java)) {
                    result.putParcelable("extras", this.extras as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CreateMealData::class.java)) {
                    result.putSerializable("extras", this.extras as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(FoodAddedSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FoodAddedSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                } else {
                    throw UnsupportedOperationException(FoodAddedSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * smallImageUri and extras default to null, so callers need to pass only the image and its
         * source.
         */
        fun toCapturePathAndDateAction(imageUri: Uri, source: FoodAddedSource, smallImageUri: Uri? = null,
            extras: CreateMealData? = null): NavDirections =
            ActionFavoritesFragmentToCapturePathAndDateFragment(imageUri, source, smallImageUri, extras)
    }
}
