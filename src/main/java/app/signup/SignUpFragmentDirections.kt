/*
 * Builds navigation directions out of the sign-up screen: the action to the login screen carries a
 * reauthenticate flag in its argument bundle, while the other two carry no arguments.
 */
package app.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmevio.android.R

public class SignUpFragmentDirections private constructor() {
  public data class ActionSignUpFragmentToLoginFragment(
    public val reauthenticate: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signUpFragment_to_loginFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes to one returned bundle never reach the
        // next.
        val result = Bundle()
        result.putBoolean("reauthenticate", this.reauthenticate)
        return result
      }
  }

  public companion object {
    /**
     * Defaults to false, so plain calls navigate to login without reauthentication.
     */
    public fun actionSignUpToLogin(reauthenticate: Boolean = false): NavDirections =
        ActionSignUpFragmentToLoginFragment(reauthenticate)

    public fun actionSignUpFragmentToSignUpOtherOptionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpFragment_to_signUpOtherOptionsFragment)

    public fun actionSignUpFragmentToSignUpEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpFragment_to_signUpEmailFragment)
  }
}
