/*
 * Builds the navigation actions out of the simple challenge details. Each data class pairs a fixed
 * action id with a Bundle made from its fields. The companion factories return these typed only as
 * NavDirections. The final-thoughts factory hands off to a global action instead of one owned by
 * this screen.
 */
package challengedetails

import android.os.Bundle
import androidx.navigation.NavDirections
import app.di2.GlobalNavDirections
import com.melmevio.android.R
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.android.data.user.entities.SwitchExperiment

/**
 * Navigation actions out of the simple challenge details.
 */
class ChallengeDetailsSimpleDirections private constructor() {
    /**
     * Its keys challengeItem and isNavIconClose are the ones UriResolver.fromBundle reads on the
     * receiving side.
     */
    data class ActionChallengeDetailsSimpleFragmentToChallengeDetailsMoreFragment(
        val challengeItem: ChallengeItem,
        val isNavIconClose: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_challengeDetailsSimpleFragment_to_challengeDetailsMoreFragment

        /**
         * A getter, so every read builds a fresh Bundle from the current fields.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("challengeItem", this.challengeItem)
                result.putBoolean("isNavIconClose", this.isNavIconClose)
                return result
            }
    }

    data class ActionChallengeDetailsSimpleFragmentToSignUpFragment(
        val onboardingUser: OnboardingUser
    ) : NavDirections {
        override val actionId: Int = R.id.action_challengeDetailsSimpleFragment_to_onboardingSignUpFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("onboardingUser", this.onboardingUser)
                return result
            }
    }

    companion object {
        /**
         * happyToExperiment becomes isNavIconClose, so passing true makes the details screen show
         * a close cross on its back button.
         */
        fun actionToChallengeDetails(challengeItem: ChallengeItem, happyToExperiment: Boolean): NavDirections =
            ActionChallengeDetailsSimpleFragmentToChallengeDetailsMoreFragment(challengeItem, happyToExperiment)

        fun actionToSignUp(onboardingUser: OnboardingUser): NavDirections =
            ActionChallengeDetailsSimpleFragmentToSignUpFragment(onboardingUser)

        fun actionGlobalExperimentEndFinalThoughts(switchExperiment: SwitchExperiment, shouldSwitch: Boolean): NavDirections =
            GlobalNavDirections.ActionGlobalExperimentEndFinalThoughts(switchExperiment, shouldSwitch)
    }
}
