/*
 * Holds the navigation arguments for the provider screen and rebuilds them from a Bundle through
 * fromBundle.
 */
package app.welrarex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melmevio.shared.firebase.data.LoginProvider
import java.io.Serializable

data class WelraRexProviderFragmentArgs(
  val provider: LoginProvider
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WelraRexProviderFragmentArgs {
      bundle.setClassLoader(WelraRexProviderFragmentArgs::class.java.classLoader)
      val __provider : LoginProvider?
      if (bundle.containsKey("provider")) {
        // LoginProvider must be Parcelable or Serializable for Bundle.get to return it. Enums are
        // Serializable, so an enum passes this check.
        if (Parcelable::class.java.isAssignableFrom(LoginProvider::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginProvider::class.java)) {
          __provider = bundle.get("provider") as LoginProvider?
        } else {
          throw UnsupportedOperationException(LoginProvider::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null is rejected just like a missing key, so every args object
        // that is returned has a provider.
        if (__provider == null) {
          throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"provider\" is missing and does not have an android:defaultValue")
      }
      return WelraRexProviderFragmentArgs(__provider)
    }
  }
}
