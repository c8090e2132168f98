/*
 * Rebuilds a TipsFragmentArgs from a Bundle and fails fast rather than returning a partial object.
 * fromBundle sets the class loader and then reads the "onboardingUser" key. It throws
 * IllegalArgumentException when the key is absent or its value is null. It throws
 * UnsupportedOperationException when OnboardingUser is neither Parcelable nor Serializable.
 */
package app.ui.tips

import android.os.Bundle
import android.os.Parcelable
import com.melmevio.android.data.user.entities.OnboardingUser
import androidx.navigation.NavArgs
import java.io.Serializable

data class TipsFragmentArgs(
  val onboardingUser: OnboardingUser
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TipsFragmentArgs {
      // Setting the class loader first lets the Bundle resolve the app's OnboardingUser class when
      // get unparcels the value.
      bundle.classLoader = TipsFragmentArgs::class.java.classLoader
      val __onboardingUser : OnboardingUser?
      if (bundle.containsKey("onboardingUser")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
          __onboardingUser = bundle.get("onboardingUser") as OnboardingUser?
        } else {
          throw UnsupportedOperationException(OnboardingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__onboardingUser == null) {
          throw IllegalArgumentException("Argument \"onboardingUser\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboardingUser\" is missing and does not have an android:defaultValue")
      }
      return TipsFragmentArgs(__onboardingUser)
    }
  }
}
