/*
 * A no-argument function object that sends a click on one challenge item to the fragment's view
 * model.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.ui.challenge.ChallengeSelectorMoreFragment

class SelectChallengeAction(
  private val fragment: ChallengeSelectorMoreFragment,
  private val item: ChallengeItem,
) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.onChallengeClicked(item)
  }
}
