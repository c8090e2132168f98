/*
 * Finds the current user's latest experiment and asks the view model to show its challenge detail,
 * doing nothing when there is none.
 */
package app.main.async

import com.melmevio.android.ui.main.MainViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class ExperimentTitlePressedCoroutine(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
    val challengeInteractor = viewModel.experimentRepository
    val userInteractor = viewModel.houseKeepingRepository

    // first() suspends until the user id flow emits, and throws if it completes empty.
    val myUserId = userInteractor.getCurrentUserId()
        .first()

    // No current experiment ends the call quietly.
    val latestChallenge = challengeInteractor.loadCurrentExperiment(myUserId)
        .firstOrNull()
        ?: return

    val challengeItem = challengeInteractor.loadExperimentByIdAsChallengeItem(latestChallenge.challengeId)
        .first()

    viewModel.sendAction(MainViewModel.ShowChallengeDetailMore(challengeItem))
    }
}
