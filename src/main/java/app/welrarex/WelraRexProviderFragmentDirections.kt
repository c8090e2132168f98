/*
 * Builds the navigation action from the provider screen to the login screen, carrying a
 * reauthenticate flag that defaults to true.
 */
package app.welrarex

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmevio.android.R

class WelraRexProviderFragmentDirections private constructor() {
  data class ActionWelraRexProviderFragmentToLoginFragment(
    val reauthenticate: Boolean = true
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_welraRexProviderFragment_to_loginFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The login destination reads the flag back under the key "reauthenticate".
        result.putBoolean("reauthenticate", this.reauthenticate)
        return result
      }
  }

  companion object {
    fun actionWelraRexProviderFragmentToLoginFragment(reauthenticate: Boolean = true): NavDirections =
        ActionWelraRexProviderFragmentToLoginFragment(reauthenticate)
  }
}
