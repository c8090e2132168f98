package app.onboarding.base

import android.os.Bundle
import com.melmevio.android.R
import i5.v_2

class SignUpEmailComposeDirections {
    data class ActionSignUpEmailComposeFragmentToSubscribeFragment(val inviteCode: String? = null) : v_2 {
        @JvmField
        val actionId: Int = R.id.action_signUpEmailComposeFragment_to_subscribeFragment

        /**
         * The key is written even when inviteCode is null; it must match SubscribeFragmentArgs.
         */
        override fun a(): Bundle = Bundle().apply { putString("inviteCode", inviteCode) }

        override fun b(): Int = actionId
    }

    companion object {
    }
}
