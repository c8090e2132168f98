package onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmevio.android.R

class EnterInviteCodeFragmentDirections private constructor() {
  companion object {
    fun actionEnterInviteCodeFragmentToShowFriendForInviteCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enterInviteCodeFragment_to_showFriendForInviteCodeFragment)
  }
}
