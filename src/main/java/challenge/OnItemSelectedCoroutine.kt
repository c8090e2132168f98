/*
 * Handles a tapped challenge on the end-experiment selector. A premium item picked by a
 * non-premium user sends ShowAction and stops. Any other case sends the item inside a
 * ChallengeItemContainer.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentViewModel
import app.ui.ShowAction
import kotlinx.coroutines.flow.first

class OnItemSelectedCoroutine(
    val item: ChallengeItem,
    val viewModel: ChallengeSelectorEndExperimentViewModel
) {
    suspend fun run() {
        // Premium challenges can only be picked by premium users
        if (item.isPremium) {
            // first() takes only the flow's first value, so the status is read once at tap time.
            if (!viewModel.subscriptionRepository.isPremiumUser().first()) {
                viewModel.sendEvent(ShowAction)
                return
            }
        }
        viewModel.sendEvent(ChallengeItemContainer(item))
    }
}
