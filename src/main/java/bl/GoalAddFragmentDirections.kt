/*
 * Describes the single navigation action from the goal-add screen to the simple challenge
 * selector, packing the onboarding user into a Bundle under the key "onboardingUser". Callers
 * build it through the companion function.
 */
package bl

import android.os.Bundle
import android.os.Parcelable
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.OnboardingUser
import androidx.navigation.NavDirections
import java.io.Serializable

class GoalAddFragmentDirections private constructor() {
  data class ActionGoalAddFragmentToChallengeSelectorSimpleFragment(
      val onboardingUser: OnboardingUser
  ) : NavDirections {
    /**
     * Identifies the navigation-graph action that this direction triggers.
     */
    override val actionId: Int = R.id.action_goalAddFragment_to_challengeSelectorSimpleFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable.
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

  companion object {
    fun actionGoalAddToChallengeSelector(onboardingUser: OnboardingUser): NavDirections =
        ActionGoalAddFragmentToChallengeSelectorSimpleFragment(onboardingUser)
  }
}
