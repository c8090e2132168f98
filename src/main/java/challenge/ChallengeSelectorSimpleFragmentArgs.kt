/*
 * Reads the simple challenge selector's single required argument, a non-null OnboardingUser, out
 * of a navigation Bundle. It fails with IllegalArgumentException when the key is absent or holds
 * null.
 */
package challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melmevio.android.data.user.entities.OnboardingUser
import java.io.Serializable

data class ChallengeSelectorSimpleFragmentArgs(
    val onboardingUser: OnboardingUser
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChallengeSelectorSimpleFragmentArgs {
      // The class loader is assigned first so that bundle.get can unmarshal a parcelled
      // OnboardingUser.
      bundle.classLoader = ChallengeSelectorSimpleFragmentArgs::class.java.classLoader
      val `__onboardingUser` : OnboardingUser?
      if (bundle.containsKey("onboardingUser")) {
        // The type check rejects an OnboardingUser that is neither Parcelable nor Serializable
        // before any value is read.
        if (Parcelable::class.java.isAssignableFrom(OnboardingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
          `__onboardingUser` = bundle.get("onboardingUser") as OnboardingUser?
        } else {
          throw UnsupportedOperationException(OnboardingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (`__onboardingUser` == null) {
          throw IllegalArgumentException("Argument \"onboardingUser\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboardingUser\" is missing and does not have an android:defaultValue")
      }
      return ChallengeSelectorSimpleFragmentArgs(`__onboardingUser`)
    }
  }
}
