/*
 * Suspend wrapper that returns ChallengeSelectorEndExperimentViewModel.loadChallenges's result
 * unchanged.
 */
package challenge

import com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentViewModel

class LoadChallengesEndExperimentContinuation(
    val viewModel: ChallengeSelectorEndExperimentViewModel
) {

    suspend fun invokeSuspend(): Any? {
        return viewModel.loadChallenges()
    }

}
