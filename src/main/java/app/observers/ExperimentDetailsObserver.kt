/*
 * Observes the experiment's user data and writes its title into the fragment's toolbar.
 */
package app.observers

import androidx.lifecycle.Observer
import app.model.ChallengeUserData
import com.google.android.material.appbar.MaterialToolbar
import com.melmevio.android.R
import com.melmevio.android.ui.experiment.ExperimentEndFinalThoughtsFragment

/**
 * Shows the title of the experiment being finished in the final-thoughts toolbar.
 */
class ExperimentDetailsObserver(
    private val fragment: ExperimentEndFinalThoughtsFragment
) : Observer<ChallengeUserData> {
    override fun onChanged(value: ChallengeUserData) {
        // If the fragment has no view or no toolbar, the safe calls skip the update without error.
        fragment.view?.findViewById<MaterialToolbar>(R.id.toolbar)?.title = value.challengeTitle
    }
}
