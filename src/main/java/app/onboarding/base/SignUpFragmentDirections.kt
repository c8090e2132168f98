/*
 * Navigation action from the sign-up screen to the subscribe screen, storing the optional invite
 * code under the inviteCode key.
 */
package app.onboarding.base

import android.os.Bundle
import com.melmevio.android.R
import androidx.navigation.NavDirections

class SignUpFragmentDirections {
    data class ActionSignUpFragmentToSubscribeFragment(val inviteCode: String? = null) : NavDirections {
        override val actionId: Int = R.id.action_signUpFragment_to_subscribeFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("inviteCode", inviteCode) }
    }

    companion object {
    }
}
