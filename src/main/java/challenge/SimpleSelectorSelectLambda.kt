/*
 * Zero-argument callback that wraps the chosen item in a ChallengeItemContainer and sends it as an
 * event to the simple selector's view model.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.ui.challenge.ChallengeSelectorSimpleFragment
import com.melmevio.android.ui.challenge.ChallengeSelectorSimpleViewModel
import kotlin.jvm.internal.Lambda

class SimpleSelectorSelectLambda(
        val fragment: ChallengeSelectorSimpleFragment,
        val item: ChallengeItem) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Casting to ChallengeSelectorSimpleViewModel throws ClassCastException when viewModel has
        // another type.
        with(fragment) {
            (viewModel as ChallengeSelectorSimpleViewModel)
                    .sendEvent(ChallengeItemContainer(item))
        }
    }

}
