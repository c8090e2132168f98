/*
 * A no-argument callback that sends the item, wrapped in ChallengeItemContainer, to the fragment's
 * view model, cast at invoke time to ChallengeSelectorMyExperimentViewModel.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.ui.challenge.ChallengeSelectorMyExperimentViewModel
import com.melmevio.android.ui.challenge.ChallengeSelectorMyExperimentsFragment

class OpenChallengeItemAction(private val fragment: ChallengeSelectorMyExperimentsFragment, private val item: ChallengeItem) : Function0<Unit> {
    override fun invoke() {
        (fragment.viewModel as ChallengeSelectorMyExperimentViewModel).sendEvent(ChallengeItemContainer(item))
    }
}
