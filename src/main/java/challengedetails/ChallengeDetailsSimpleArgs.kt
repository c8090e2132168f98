/*
 * Rebuilds the screen's arguments from the navigation bundle under the key challengeItemHolder.
 */
package challengedetails

import android.os.Bundle
import androidx.navigation.NavArgs
import com.melmevio.android.data.user.entities.ChallengeItemHolder

/**
 * Arguments of the simple challenge details: who is choosing (onboarding user or switching
 * experiment) and the chosen challenge.
 */
data class ChallengeDetailsSimpleArgs(
    val holder: ChallengeItemHolder
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengeDetailsSimpleArgs {
            // Set first so getParcelable can find the ChallengeItemHolder class when unparcelling.
            bundle.classLoader = ChallengeDetailsSimpleArgs::class.java.classLoader
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message; only a non-null holder gets through.
            if (!bundle.containsKey("challengeItemHolder")) {
                throw IllegalArgumentException("Required argument \"challengeItemHolder\" is missing and does not have an android:defaultValue")
            }
            val holder = bundle.getParcelable<ChallengeItemHolder>("challengeItemHolder")
                ?: throw IllegalArgumentException("Argument \"challengeItemHolder\" is marked as non-null but was passed a null value.")
            return ChallengeDetailsSimpleArgs(holder)
        }
    }
}
