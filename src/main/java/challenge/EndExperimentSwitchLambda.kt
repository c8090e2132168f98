/*
 * Zero-argument callback that, when invoked, launches OnJournalingSelectedCoroutine with the
 * selector's view model and the item merged into the current switch experiment.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentFragment
import com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentViewModel
import kotlin.jvm.internal.Lambda

class EndExperimentSwitchLambda(
        val fragment: ChallengeSelectorEndExperimentFragment,
        val item: ChallengeItem
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        with(fragment) {
            (viewModel as ChallengeSelectorEndExperimentViewModel)
                    .apply{
                        launch {
                            // copy leaves the stored switchExperiment unchanged; only the copy
                            // that is passed on carries the new challengeItem.
                            OnJournalingSelectedCoroutine(
                                    holderViewModel.switchExperiment.copy(challengeItem = item),
                                    this@apply).run()
                        }
                    }
        }
    }

}
