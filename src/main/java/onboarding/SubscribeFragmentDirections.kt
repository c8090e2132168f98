package onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmevio.android.R

class SubscribeFragmentDirections private constructor() {
  companion object {
    fun actionSubscribeFragmentToEnterCoachCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subscribeFragment_to_enterCoachCodeFragment)

    fun actionSubscribeFragmentToShowCoachForInviteCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subscribeFragment_to_showCoachForInviteCodeFragment)
  }
}
