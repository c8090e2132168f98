/*
 * Same selection callback as SimpleSelectorSelectLambda, except that it calls sendEvent on the
 * fragment's viewModel directly, without a cast.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.ui.challenge.ChallengeSelectorSimpleFragment
import kotlin.jvm.internal.Lambda

class SimpleSelectorSelectLambdaAlt(
        val fragment: ChallengeSelectorSimpleFragment,
        val item: ChallengeItem) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        with(fragment) {
            viewModel.sendEvent(ChallengeItemContainer(item))
        }
    }

}
