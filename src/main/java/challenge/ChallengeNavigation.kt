/*
 * Two NavDirections types describe moves out of the challenge selector's "more" screen: one to the
 * add screen and one to the simple details screen. Each carries a single ChallengeItemHolder. A
 * navigation controller reads actionId and arguments, and every read of arguments packs the holder
 * into a new Bundle under the key challengeItemHolder. Equality and hashing use the holder alone,
 * so two actions built from equal holders compare equal.
 */
package challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.ChallengeItemHolder
import java.io.Serializable

class ChallengeNavigation {

    companion object

    class ChallengeSelectorMoreToAddAction(val challengeItemHolder: ChallengeItemHolder): NavDirections {
        override val actionId = R.id.action_challengeSelectorMoreFragment_to_challengeAddFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared class, not the runtime instance, so
                // ChallengeItemHolder's type fixes the branch: a Parcelable type goes through
                // putParcelable, otherwise a Serializable type goes through putSerializable.
                if (Parcelable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
                    result.putParcelable("challengeItemHolder", this.challengeItemHolder as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
                    result.putSerializable("challengeItemHolder", this.challengeItemHolder as Serializable)
                } else {
                    // Reached only when ChallengeItemHolder is neither Parcelable nor
                    // Serializable; every read of arguments then throws instead of returning a
                    // Bundle.
                    throw UnsupportedOperationException(ChallengeItemHolder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Checks identity first, then type, then holder equality; hashCode below uses the same
         * holder, so equal actions hash alike in sets and maps.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChallengeSelectorMoreToAddAction) return false

            if (challengeItemHolder != other.challengeItemHolder) return false

            return true
        }

        override fun hashCode(): Int {
            return challengeItemHolder.hashCode()
        }

        override fun toString(): String {
            return "ActionChallengeSelectorMoreFragmentToChallengeAddFragment(challengeItemHolder=$challengeItemHolder)"
        }
    }

    /**
     * Same packing and equality rules as the add action; only actionId and the toString text
     * differ.
     */
    class ChallengeSelectorMoreToDetailsAction(val challengeItemHolder: ChallengeItemHolder): NavDirections {
        override val actionId = R.id.action_challengeSelectorMoreFragment_to_challengeDetailsSimpleFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
                    result.putParcelable("challengeItemHolder", this.challengeItemHolder as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
                    result.putSerializable("challengeItemHolder", this.challengeItemHolder as Serializable)
                } else {
                    throw UnsupportedOperationException(ChallengeItemHolder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChallengeSelectorMoreToDetailsAction) return false

            if (challengeItemHolder != other.challengeItemHolder) return false

            return true
        }

        override fun hashCode(): Int {
            return challengeItemHolder.hashCode()
        }

        override fun toString(): String {
            return "ActionChallengeSelectorMoreFragmentToChallengeDetailsSimpleFragment(challengeItemHolder=" + "$challengeItemHolder)"
        }
    }
}
