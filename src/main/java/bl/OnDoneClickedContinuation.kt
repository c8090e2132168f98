package bl

import app.ui.DismissAction
import app.ui.NavigateBackAction
import com.melmevio.android.ui.onboarding.goal.GoalAddViewModel

// Saves the goal only when the entered text is valid and a save was requested.
suspend fun GoalAddViewModel.onDoneClicked(
  requiresSave: Boolean,
  newGoalText: String
) = with(this) {
  // Branch order matters: invalid text sends ClearErrorEvent before requiresSave is checked, so
  // nothing is saved or dismissed.
  when {
    currentState != GoalTextValid -> sendEvent(GoalAddViewModel.ClearErrorEvent)

    !requiresSave -> sendEvent(DismissAction)

    else -> {
      userRepository.updateLifeStyleGoal(newGoalText)
      sendEvent(NavigateBackAction)
    }
  }
}
