/*
 * Forwards every click to the fragment's view model as a NavigateBackAction event, so the view
 * model decides how navigation happens.
 */
package actions

import android.view.View
import app.ui.NavigateBackAction
import com.melmevio.android.ui.challenge.ChallengeSelectorMoreFragment

/**
 * The back button of the "more" challenge selector.
 */
class BackClickListener(private val fragment: ChallengeSelectorMoreFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.sendEvent(NavigateBackAction)
    }
}
