/*
 * Navigation action from the email sign-up compose screen to the subscribe screen, carrying an
 * optional invite code.
 */
package app.onboarding.base

import android.os.Bundle
import com.melmevio.android.R
import androidx.navigation.NavDirections

class SignUpEmailComposeDirections {
    data class ActionSignUpEmailComposeFragmentToSubscribeFragment(val inviteCode: String? = null) : NavDirections {
        override val actionId: Int = R.id.action_signUpEmailComposeFragment_to_subscribeFragment

        /**
         * A new Bundle is built on each read, and a null code still stores the key.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("inviteCode", inviteCode) }
    }

    companion object {
    }
}
