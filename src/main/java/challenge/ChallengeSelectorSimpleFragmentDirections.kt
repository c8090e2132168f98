/*
 * Builds the two navigation actions that leave the simple challenge selector. Each companion
 * factory wraps either a ChallengeItemHolder or an OnboardingUser in a NavDirections. Its actionId
 * names the destination, and its arguments getter packs the object into a new Bundle on every
 * read. The Bundle key is the same as the property name.
 */
package challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.ChallengeItemHolder
import com.melmevio.android.data.user.entities.OnboardingUser
import java.io.Serializable

class ChallengeSelectorSimpleFragmentDirections {
  data class ActionChallengeSelectorSimpleFragmentToChallengeDetailsSimpleFragment(
    public val challengeItemHolder: ChallengeItemHolder
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_challengeSelectorSimpleFragment_to_challengeDetailsSimpleFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The Parcelable test comes first, so a class implementing both interfaces goes in through
        // putParcelable. The test looks at the declared class, not at the runtime object.
        if (Parcelable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
          result.putParcelable("challengeItemHolder", this.challengeItemHolder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
          result.putSerializable("challengeItemHolder", this.challengeItemHolder as Serializable)
        } else {
          // This is reached only if the class implements neither interface. In that case every
          // read of arguments throws, while building the action itself still succeeds.
          throw UnsupportedOperationException(ChallengeItemHolder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionChallengeSelectorSimpleFragmentToChallengeSelectorMoreFragment(
    public val onboardingUser: OnboardingUser
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_challengeSelectorSimpleFragment_to_challengeSelectorMoreFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The order is the same as in the other action: Parcelable first, then Serializable,
        // otherwise UnsupportedOperationException on each read.
        if (Parcelable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
          result.putParcelable("onboardingUser", this.onboardingUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
          result.putSerializable("onboardingUser", this.onboardingUser as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Returns the plain NavDirections type, so callers only see the action id and the argument
     * bundle.
     */
    fun actionToChallengeSelectorMoreFragment(onboardingUser: OnboardingUser): NavDirections =
      ActionChallengeSelectorSimpleFragmentToChallengeSelectorMoreFragment(onboardingUser)

    fun actionToChallengeDetailsSimpleFragment(challengeItemHolder: ChallengeItemHolder): NavDirections =
      ActionChallengeSelectorSimpleFragmentToChallengeDetailsSimpleFragment(challengeItemHolder)
  }
}
