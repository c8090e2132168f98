/*
 * Builds the navigation actions from the experiment details screen to the challenge-details-more
 * and final-thoughts destinations. Each action is a data class that pairs a fixed action id with
 * its arguments. The companion's factories create them, because the outer class cannot be
 * instantiated. Every read of arguments packs a new Bundle.
 */
package app.experiment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.data.user.entities.SwitchExperiment
import java.io.Serializable

class ExperimentDetailsFragmentDirections private constructor() {
    data class ActionExperimentDetailsFragmentToChallengeDetailsMoreFragment(
            val challengeItem: ChallengeItem,
            val isNavIconClose: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_experimentDetailsFragment_to_challengeDetailsMoreFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The payload class is checked at run time, and Parcelable is tried before
                // Serializable. A class that implements neither makes every read of arguments
                // throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ChallengeItem::class.java)) {
                    result.putParcelable("challengeItem", this.challengeItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChallengeItem::class.java)) {
                    result.putSerializable("challengeItem", this.challengeItem as Serializable)
                } else {
                    throw UnsupportedOperationException(ChallengeItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The flag goes in as a plain boolean under its own key.
                result.putBoolean("isNavIconClose", this.isNavIconClose)
                return result
            }
    }

    data class ActionExperimentDetailsFragmentToExperimentEndFinalThoughts(
            val switchExperiment: SwitchExperiment,
            val isNavIconClose: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_experimentDetailsFragment_to_experimentEndFinalThoughts

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This uses the same packing as the challenge action, under the key
                // switchExperiment.
                if (Parcelable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    result.putParcelable("switchExperiment", this.switchExperiment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    result.putSerializable("switchExperiment", this.switchExperiment as Serializable)
                } else {
                    throw UnsupportedOperationException(SwitchExperiment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isNavIconClose", this.isNavIconClose)
                return result
            }
    }

    companion object {
        /**
         * Returns the final-thoughts action for the given SwitchExperiment and flag.
         */
        fun actionExperimentDetailsFragmentToExperimentEndFinalThoughts(
            switchExperiment: SwitchExperiment,
            isNavIconClose: Boolean
        ): NavDirections = ActionExperimentDetailsFragmentToExperimentEndFinalThoughts(switchExperiment, isNavIconClose)

        /**
         * Returns the challenge-details-more action carrying challengeItem and isNavIconClose.
         */
        fun actionExperimentDetailsFragmentToChallengeItem(
            challengeItem: ChallengeItem,
            isNavIconClose: Boolean
        ): NavDirections = ActionExperimentDetailsFragmentToChallengeDetailsMoreFragment(challengeItem, isNavIconClose)
    }
}
