/*
 * Rebuilds the screen's navigation arguments from a Bundle. imageUri and source must be present
 * and non-null, while smallImageUri and extras default to null when missing.
 */
package app.ui.listeners

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs
import com.melmevio.android.ui.capture.CreateMealData
import com.melmevio.shared.analytics.FoodAddedSource

/**
 * Arguments of the path and date screen: the photo, where it came from, its small version and the
 * meal data entered before. The keys are those the capture directions write.
 */
data class CapturePathAndDateFragmentArgs(
    val imageUri: Uri,
    val source: FoodAddedSource,
    val smallImageUri: Uri? = null,
    val extras: CreateMealData? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CapturePathAndDateFragmentArgs {
            // Setting the class loader first lets the bundle unparcel app types such as the extras
            // data.
            bundle.classLoader = CapturePathAndDateFragmentArgs::class.java.classLoader
            // requireNotNull throws IllegalArgumentException with the message below, for a missing
            // key and a stored null alike.
            val imageUri = requireNotNull(bundle.getParcelable<Uri>("imageUri")) {
                "Required argument \"imageUri\" is missing or null"
            }
            // A value of another type under source makes the cast throw ClassCastException instead
            // of the missing-argument error.
            val source = requireNotNull(bundle.getSerializable("source") as FoodAddedSource?) {
                "Required argument \"source\" is missing or null"
            }
            return CapturePathAndDateFragmentArgs(
                imageUri,
                source,
                bundle.getParcelable("smallImageUri"),
                bundle.getParcelable("extras"),
            )
        }
    }
}
