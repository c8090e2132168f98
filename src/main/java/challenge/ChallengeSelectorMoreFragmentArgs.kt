/*
 * Rebuilds the challenge selector screen's required onboardingUser argument from a Bundle.
 * fromBundle fails rather than return a partial object: a missing key, a null value or a type that
 * is neither Parcelable nor Serializable each throw an exception.
 */
package challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melmevio.android.data.user.entities.OnboardingUser
import java.io.Serializable

data class ChallengeSelectorMoreFragmentArgs(
  val onboardingUser: OnboardingUser
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChallengeSelectorMoreFragmentArgs {
      // The class loader is set first so the bundle can unmarshal the OnboardingUser value when it
      // is read.
      bundle.setClassLoader(ChallengeSelectorMoreFragmentArgs::class.java.classLoader)
      val __onboardingUser : OnboardingUser?
      if (bundle.containsKey("onboardingUser")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
          __onboardingUser = bundle.get("onboardingUser") as OnboardingUser?
        } else {
          throw UnsupportedOperationException(OnboardingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Present-but-null is rejected as strictly as a missing key.
        if (__onboardingUser == null) {
          throw IllegalArgumentException("Argument \"onboardingUser\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboardingUser\" is missing and does not have an android:defaultValue")
      }
      return ChallengeSelectorMoreFragmentArgs(__onboardingUser)
    }
  }
}
