/*
 * Rebuilds the navigation arguments for the challenge-add screen from a Bundle, requiring a
 * non-null challengeItemHolder stored under the key of the same name. fromBundle reads the key,
 * checks that the holder type can travel in a Bundle, and rejects a missing or null value with
 * IllegalArgumentException.
 */
package challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melmevio.android.data.user.entities.ChallengeItemHolder
import java.io.Serializable

data class ChallengeAddFragmentArgs(
    val challengeItemHolder: ChallengeItemHolder
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengeAddFragmentArgs {
            // The class loader must be set before reading so that a parcelled holder of an app
            // class can be unmarshalled.
            bundle.classLoader = ChallengeAddFragmentArgs::class.java.classLoader
            val __challengeItemHolder : ChallengeItemHolder?
            if (bundle.containsKey("challengeItemHolder")) {
                // Holder types that are neither Parcelable nor Serializable cannot be stored in a
                // Bundle, so they fail with UnsupportedOperationException before any value is
                // read.
                if (Parcelable::class.java.isAssignableFrom(ChallengeItemHolder::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
                    __challengeItemHolder = bundle.get("challengeItemHolder") as ChallengeItemHolder?
                } else {
                    throw UnsupportedOperationException(ChallengeItemHolder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__challengeItemHolder == null) {
                    throw IllegalArgumentException("Argument \"challengeItemHolder\" is marked " +
                            "as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"challengeItemHolder\" is " +
                        "missing and does not have an android:defaultValue")
            }
            return ChallengeAddFragmentArgs(__challengeItemHolder)
        }
    }
}
