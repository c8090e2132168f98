/*
 * Builds the two navigation actions that leave the goal selector. One goes to the simple challenge
 * selector and carries only the onboarding user, and the other goes to the goal-add screen and
 * also carries two flags. Each action writes its fields into a Bundle using the same keys that
 * GoalAddFragmentArgs.fromBundle reads, so the flags set here reach the goal-add screen. Callers
 * create the actions through the companion functions, where both flags default to false.
 */
package bl

import android.os.Bundle
import android.os.Parcelable
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.OnboardingUser
import androidx.navigation.NavDirections
import java.io.Serializable

class GoalSelectorFragmentDirections private constructor() {
  data class ActionGoalSelectorFragmentToChallengeSelectorSimpleFragment(
      val onboardingUser: OnboardingUser
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_goalSelectorFragment_to_challengeSelectorSimpleFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins over Serializable when a type implements both, and a type with neither
        // throws when the arguments are read.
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

  data class ActionGoalSelectorFragmentToGoalAddFragment(
      val onboardingUser: OnboardingUser,
      val isNavIconClose: Boolean = false,
      val isUpdateMode: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_goalSelectorFragment_to_goalAddFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
          result.putParcelable("onboardingUser", this.onboardingUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
          result.putSerializable("onboardingUser", this.onboardingUser as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both flags are always written, even when false. For example,
        // actionGoalSelectorToGoalAdd(user, isUpdateMode = true) yields isNavIconClose false and
        // isUpdateMode true.
        result.putBoolean("isNavIconClose", this.isNavIconClose)
        result.putBoolean("isUpdateMode", this.isUpdateMode)
        return result
      }
  }

  companion object {
    fun actionGoalSelectorToChallengeSelector(onboardingUser: OnboardingUser): NavDirections =
        ActionGoalSelectorFragmentToChallengeSelectorSimpleFragment(onboardingUser)

    fun actionGoalSelectorToGoalAdd(
        onboardingUser: OnboardingUser,
        isNavIconClose: Boolean = false,
        isUpdateMode: Boolean = false
    ): NavDirections = ActionGoalSelectorFragmentToGoalAddFragment(onboardingUser, isNavIconClose, isUpdateMode)
  }
}
