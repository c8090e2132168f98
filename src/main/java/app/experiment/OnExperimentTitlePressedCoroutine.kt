/*
 * Loads a challenge item by the first current experiment id, awaits one emission, and sends
 * ShowChallengeDetailMore; null ids do nothing.
 */
package app.experiment

import com.melmevio.android.ui.experiment.ExperimentDetailsViewModel
import kotlinx.coroutines.flow.first

suspend fun ExperimentDetailsViewModel.onExperimentTitlePressed() = experimentIds.value?.let {
    val challengeItem = repository.loadExperimentByIdAsChallengeItem(it.first).first()
    sendEvent(ExperimentDetailsViewModel.ShowChallengeDetailMore(challengeItem))
}
