package app.onboarding.base

import android.os.Bundle
import com.melmevio.android.R
import i5.v_2

class SignUpFragmentDirections {
    data class ActionSignUpFragmentToSubscribeFragment(val inviteCode: String? = null) : v_2 {
        @JvmField
        val actionId: Int = R.id.action_signUpFragment_to_subscribeFragment

        /**
         * The key is always written, null included; SubscribeFragmentArgs reads this key.
         */
        override fun a(): Bundle = Bundle().apply { putString("inviteCode", inviteCode) }

        override fun b(): Int = actionId
    }

    companion object {
    }
}
