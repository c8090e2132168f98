/*
 * Supplies the navigation actions leaving login settings. One action carries no arguments and
 * leads to change password. The other carries a LoginProvider under the key provider. Callers use
 * the companion factories, and the private constructor keeps the outer class from being
 * instantiated.
 */
package app.loginsettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.LoginProvider
import java.io.Serializable

class LoginSettingsFragmentDirections private constructor() {
  data class ActionLoginSettingsFragmentToWelraRexProviderFragment(
    val provider: LoginProvider
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginSettingsFragment_to_welraRexProviderFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins over Serializable when both apply; an enum LoginProvider would count as
        // Serializable and be stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(LoginProvider::class.java)) {
          result.putParcelable("provider", this.provider as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginProvider::class.java)) {
          result.putSerializable("provider", this.provider as Serializable)
        } else {
          throw UnsupportedOperationException(LoginProvider::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections supplies an empty arguments Bundle, so the destination receives no
     * values.
     */
    fun actionLoginSettingsFragmentToChangePasswordFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_loginSettingsFragment_to_changePasswordFragment)

    fun actionLoginSettingsFragmentToWelraRexProviderFragment(provider: LoginProvider): NavDirections =
      ActionLoginSettingsFragmentToWelraRexProviderFragment(provider)
  }
}
