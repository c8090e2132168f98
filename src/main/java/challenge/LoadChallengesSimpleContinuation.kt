/*
 * The same wrapper for ChallengeSelectorSimpleViewModel, returning what loadChallenges returns.
 */
package challenge

import com.melmevio.android.ui.challenge.ChallengeSelectorSimpleViewModel

class LoadChallengesSimpleContinuation(
    val viewModel: ChallengeSelectorSimpleViewModel
) {

    suspend fun invokeSuspend(): Any? {
        return viewModel.loadChallenges()
    }

}
