/*
 * Describes the two navigation actions that leave the sign-up screen. Each NavDirections pairs a
 * fixed action id with a Bundle that is built on every read of arguments. The companion's
 * newAccount and emailNewAccount are the factories callers use. The login action carries only a
 * boolean, while the email action stores the onboarding user under the key that
 * SignUpEmailFragmentArgs reads back.
 */
package app.onboarding.signup

import android.os.Bundle
import android.os.Parcelable
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.OnboardingUser
import androidx.navigation.NavDirections
import java.io.Serializable

class SignUpFragmentDirections {
    data class ActionOnboardingSignUpFragmentToLoginFragment(
        val reauthenticate: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_onboardingSignUpFragment_to_loginFragment

        /**
         * A getter, so each access builds a fresh Bundle; reauthenticate defaults to false.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("reauthenticate", this.reauthenticate)
                return result
            }
    }

    data class ActionOnboardingSignUpFragmentToOnboardingSignUpEmailFragment(
        val onboardingUser: OnboardingUser
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_onboardingSignUpFragment_to_onboardingSignUpEmailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type implementing both is stored
                // as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
                    result.putParcelable("onboardingUser", this.onboardingUser as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
                    result.putSerializable("onboardingUser", this.onboardingUser as Serializable)
                } else {
                    throw UnsupportedOperationException(OnboardingUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Builds the action to the login destination and passes reauthenticate through.
         */
        fun newAccount(reauthenticate: Boolean = false): NavDirections =
            ActionOnboardingSignUpFragmentToLoginFragment(reauthenticate)

        fun emailNewAccount(onboardingUser: OnboardingUser): NavDirections =
            ActionOnboardingSignUpFragmentToOnboardingSignUpEmailFragment(onboardingUser)
    }
}
