package onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmevio.android.R

class ShowCoachForInviteCodeFragmentDirections private constructor() {
  companion object {
    fun actionShowFriendForInviteCodeFragmentToIntentionSelectorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_showFriendForInviteCodeFragment_to_intentionSelectorFragment)
  }
}
