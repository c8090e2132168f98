/*
 * Each click sends AddChallengeClicked to the fragment's view model, whatever view was tapped, and
 * the view model decides what opens.
 */
package listeners

import android.view.View
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.ui.challenge.ChallengeSelectorMoreFragment
import com.melmevio.android.ui.challenge.ChallengeSelectorMoreViewModel

/**
 * The header of the "more" challenge selector: the create-your-own item opens the add screen.
 */
class ClickHandler(
    private val fragment: ChallengeSelectorMoreFragment,
    private val challenge: ChallengeItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.sendEvent(ChallengeSelectorMoreViewModel.AddChallengeClicked)
    }
}
