/*
 * Supplies the navigation action with id R.id.action_tipsFragment_to_goalSelectorFragment, which
 * carries one OnboardingUser. The companion factory wraps the user in
 * ActionTipsFragmentToGoalSelectorFragment. Its arguments getter builds a new Bundle on every
 * read, under the same key that TipsFragmentArgs.fromBundle reads back.
 */
package app.ui.tips

import android.os.Bundle
import android.os.Parcelable
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.OnboardingUser
import androidx.navigation.NavDirections
import java.io.Serializable

class TipsFragmentDirections private constructor() {
  data class ActionTipsFragmentToGoalSelectorFragment(
    val onboardingUser: OnboardingUser
  ) : NavDirections {
    override val actionId: Int = R.id.action_tipsFragment_to_goalSelectorFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored with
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
    fun actionTipsFragmentToGoalSelector(onboardingUser: OnboardingUser): NavDirections =
        ActionTipsFragmentToGoalSelectorFragment(onboardingUser)
  }
}
