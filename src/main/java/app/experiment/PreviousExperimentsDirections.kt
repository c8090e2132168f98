package app.experiment

import android.os.Bundle

import com.melmevio.android.R

import i5.v_2

class PreviousExperimentsDirections private constructor() {
    data class ActionAllPreviousExperimentsFragmentToExperimentDetailsFragment(val experimentId: String, val userDataOfChallengesId: String, val isReadOnly: Boolean, val isNavIconClose: Boolean) : v_2 {
        val actionId: Int = R.id.action_allPreviousExperimentsFragment_to_experimentDetailsFragment

        /**
         * The keys must match the destination's argument names, and all four values are always
         * put.
         */
        override fun a(): Bundle {
            val bundle = Bundle()
            bundle.putBoolean("isReadOnly", this.isReadOnly)
            bundle.putBoolean("isNavIconClose", this.isNavIconClose)
            bundle.putString("experimentId", this.experimentId)
            bundle.putString("userDataOfChallengesId", this.userDataOfChallengesId)
            return bundle
        }

        /**
         * This action id is paired with the bundle above when navigating.
         */
        override fun b(): Int {
            return actionId
        }
    }

    companion object
}
