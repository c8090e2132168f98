/*
 * Zero-argument callback that reports a chosen challenge item on the end-of-experiment selector by
 * starting OnItemSelectedCoroutine in a coroutine.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentFragment
import com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentViewModel
import kotlin.jvm.internal.Lambda

class EndExperimentItemLambda(
        val fragment: ChallengeSelectorEndExperimentFragment,
        val item: ChallengeItem
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // The cast throws ClassCastException if the fragment's viewModel is some other type.
        with(fragment) {
            (viewModel as ChallengeSelectorEndExperimentViewModel)
                    .apply{
                        launch { OnItemSelectedCoroutine(item, this@apply).run() }
                    }
        }
    }

}
