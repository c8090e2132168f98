/*
 * Loads the current experiment as a challenge item, then sends an event to show its detail.
 */
package app.profile

import com.melmevio.android.ui.profile.ProfileViewModel
import kotlinx.coroutines.flow.first

internal class ExperimentTitlePressedCoroutine(
    private val viewModel: ProfileViewModel,
) {

    suspend operator fun invoke() {
        // Does nothing when no experiment is current.
        val experiment = viewModel.currentExperiment.value ?: return

        // first() suspends until the flow emits once and keeps only that value.
        val challenge =
            viewModel.experimentRepository.loadExperimentByIdAsChallengeItem(experiment.id)
                .first()

        viewModel.sendEvent(ProfileViewModel.ShowChallengeDetailMore(challenge))
    }
}
