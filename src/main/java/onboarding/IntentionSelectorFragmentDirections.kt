package onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmevio.android.R

class IntentionSelectorFragmentDirections private constructor() {
  companion object {
    fun actionIntentionSelectorFragmentToIPlanToreachThisFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_intentionSelectorFragment_to_iPlanToreachThisFragment)

    fun actionIntentionSelectorFragmentToIntentionCreateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_intentionSelectorFragment_to_intentionCreateFragment)
  }
}
