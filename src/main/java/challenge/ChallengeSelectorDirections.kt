/*
 * Navigation directions from the challenge selector screen to the challenge add screen and to the
 * simple challenge details screen. Each direction stores a ChallengeItemHolder. When its arguments
 * are read, it packs the holder into a new Bundle under the key "challengeItemHolder". The two
 * direction classes differ only in their action id.
 */
package challenge

import android.os.Bundle
import android.os.Parcelable
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.ChallengeItemHolder
import androidx.navigation.NavDirections
import java.io.Serializable

class ChallengeSelectorDirections {

    companion object {
        /**
         * Only wraps the holder; packing it into a bundle waits until arguments is read.
         */
        fun actionToChallengeAdd(challengeItemHolder: ChallengeItemHolder): NavDirections =
            ActionChallengeSelectorMyExperimentsFragmentToChallengeAddFragment(challengeItemHolder)

        fun actionToChallengeDetailsSimple(challengeItemHolder: ChallengeItemHolder): NavDirections =
            ActionChallengeSelectorMyExperimentsFragmentToChallengeDetailsSimpleFragment(challengeItemHolder)
    }

    data class ActionChallengeSelectorMyExperimentsFragmentToChallengeAddFragment(val challengeItemHolder: ChallengeItemHolder): NavDirections {

        override val actionId: Int
            get() = R.id.action_challengeSelectorMyExperimentsFragment_to_challengeAddFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check runs on the declared class, so Parcelable wins when the holder type is
                // both Parcelable and Serializable.
                if (Parcelable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
                    bundle.putParcelable("challengeItemHolder", this.challengeItemHolder as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
                        // Reached only when the holder type implements neither interface. The
                        // exception surfaces when arguments is read, not when the direction is
                        // created.
                        throw UnsupportedOperationException(ChallengeItemHolder::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum.")
                    }

                    bundle.putSerializable("challengeItemHolder", this.challengeItemHolder as Serializable)
                }

                return bundle
            }
    }

    data class ActionChallengeSelectorMyExperimentsFragmentToChallengeDetailsSimpleFragment(val challengeItemHolder: ChallengeItemHolder): NavDirections {

        override val actionId: Int
            get() = R.id.action_challengeSelectorMyExperimentsFragment_to_challengeDetailsSimpleFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Same packing rule as the add direction: Parcelable first, then Serializable,
                // otherwise an exception.
                if (Parcelable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
                    bundle.putParcelable("challengeItemHolder", this.challengeItemHolder as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
                        throw UnsupportedOperationException(ChallengeItemHolder::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum.")
                    }

                    bundle.putSerializable("challengeItemHolder", this.challengeItemHolder as Serializable)
                }

                return bundle
            }
    }
}
