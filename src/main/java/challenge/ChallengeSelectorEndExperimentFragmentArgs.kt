/*
 * Rebuilds the end-of-experiment selector's navigation arguments from a Bundle. A SwitchExperiment
 * under switchExperiment is mandatory and must be non-null, while the two flags are optional and
 * fall back to the same defaults as the constructor. Missing or null required data raises
 * IllegalArgumentException, and a type that cannot be stored raises UnsupportedOperationException.
 */
package challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melmevio.android.data.user.entities.SwitchExperiment
import java.io.Serializable

data class ChallengeSelectorEndExperimentFragmentArgs(
    val switchExperiment: SwitchExperiment,
    val isNavIconClose: Boolean = false,
    val isJournalingEnabled: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengeSelectorEndExperimentFragmentArgs {
            // Set before any read so that a parcelled SwitchExperiment of an app class can be
            // unmarshalled.
            bundle.classLoader =
                    ChallengeSelectorEndExperimentFragmentArgs::class.java.classLoader
            val __switchExperiment : SwitchExperiment?
            if (bundle.containsKey("switchExperiment")) {
                if (Parcelable::class.java.isAssignableFrom(SwitchExperiment::class.java) ||
                    Serializable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __switchExperiment = bundle.get("switchExperiment") as SwitchExperiment?
                } else {
                    throw UnsupportedOperationException(SwitchExperiment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__switchExperiment == null) {
                    throw IllegalArgumentException("Argument \"switchExperiment\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"switchExperiment\" is " +
                        "missing and does not have an android:defaultValue")
            }
            // The optional flags use containsKey so the fallback is stated here; for example, a
            // Bundle holding only switchExperiment yields isNavIconClose false and
            // isJournalingEnabled true.
            val __isNavIconClose : Boolean
            if (bundle.containsKey("isNavIconClose")) {
                __isNavIconClose = bundle.getBoolean("isNavIconClose")
            } else {
                __isNavIconClose = false
            }
            val __isJournalingEnabled : Boolean
            if (bundle.containsKey("isJournalingEnabled")) {
                __isJournalingEnabled = bundle.getBoolean("isJournalingEnabled")
            } else {
                __isJournalingEnabled = true
            }
            return ChallengeSelectorEndExperimentFragmentArgs(__switchExperiment,
                    __isNavIconClose, __isJournalingEnabled)
        }
    }
}
