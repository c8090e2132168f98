package onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmevio.android.R

class EnterCoachCodeFragmentDirections private constructor() {
  companion object {
    fun actionEnterCoachCodeFragmentToShowCoachForInviteCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enterCoachCodeFragment_to_showCoachForInviteCodeFragment)
  }
}
