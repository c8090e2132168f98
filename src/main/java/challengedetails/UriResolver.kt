/*
 * Reads the bundle that ChallengeDetailsSimpleDirections builds for its details action back into
 * typed arguments.
 */
package challengedetails

import android.os.Bundle
import androidx.navigation.NavArgs
import com.melmevio.android.data.challenge.ChallengeItem

/**
 * Arguments of the read-only challenge details: the challenge and whether the back button shows
 * a close cross.
 */
data class UriResolver(
    val challenge: ChallengeItem,
    val isClose: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UriResolver {
            // Lets getParcelable load ChallengeItem with the app's class loader.
            bundle.classLoader = UriResolver::class.java.classLoader
            // challengeItem is required: if it is absent or null, IllegalArgumentException is
            // thrown.
            if (!bundle.containsKey("challengeItem")) {
                throw IllegalArgumentException("Required argument \"challengeItem\" is missing and does not have an android:defaultValue")
            }
            val challenge = bundle.getParcelable<ChallengeItem>("challengeItem")
                ?: throw IllegalArgumentException("Argument \"challengeItem\" is marked as non-null but was passed a null value.")
            // isNavIconClose is optional and reads false when absent, the same as the constructor
            // default.
            return UriResolver(challenge, bundle.getBoolean("isNavIconClose", false))
        }
    }
}
