/*
 * Builds the navigation action from the all-previous-experiments screen to experiment details. It
 * packs two ids and two flags into a Bundle under fixed keys. The private constructor leaves the
 * companion's experimentDetailsAction as the way to obtain it.
 */
package app.experiment

import android.os.Bundle

import com.melmevio.android.R

import androidx.navigation.NavDirections

class PreviousExperimentsDirections private constructor() {
    data class ActionAllPreviousExperimentsFragmentToExperimentDetailsFragment(val experimentId: String, val userDataOfChallengesId: String, val isReadOnly: Boolean, val isNavIconClose: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_allPreviousExperimentsFragment_to_experimentDetailsFragment

        /**
         * A fresh Bundle is built on each access. Its key strings must match the argument names
         * the details destination reads.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putBoolean("isReadOnly", this.isReadOnly)
            bundle.putBoolean("isNavIconClose", this.isNavIconClose)
            bundle.putString("experimentId", this.experimentId)
            bundle.putString("userDataOfChallengesId", this.userDataOfChallengesId)
            return bundle
        }
    }

    companion object {
        fun experimentDetailsAction(
            experimentId: String,
            userDataOfChallengesId: String,
            isReadOnly: Boolean,
            isNavIconClose: Boolean
        ): NavDirections = ActionAllPreviousExperimentsFragmentToExperimentDetailsFragment(experimentId, userDataOfChallengesId, isReadOnly, isNavIconClose)
    }
}
