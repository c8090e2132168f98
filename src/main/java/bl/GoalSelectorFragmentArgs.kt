/*
 * Reads the goal-selector screen's only argument, the onboarding user, out of a navigation Bundle,
 * and throws rather than return args without a user.
 */
package bl

import android.os.Bundle
import android.os.Parcelable
import com.melmevio.android.data.user.entities.OnboardingUser
import androidx.navigation.NavArgs
import java.io.Serializable

data class GoalSelectorFragmentArgs(
    val onboardingUser: OnboardingUser
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GoalSelectorFragmentArgs {
      // Set before reading so that the Bundle unparcels the user object with this app's class
      // loader.
      bundle.classLoader = GoalSelectorFragmentArgs::class.java.classLoader
      val __onboardingUser : OnboardingUser?
      if (bundle.containsKey("onboardingUser")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
          __onboardingUser = bundle.get("onboardingUser") as OnboardingUser?
        } else {
          throw UnsupportedOperationException(OnboardingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key or a stored null ends in IllegalArgumentException, while a type that is
        // neither Parcelable nor Serializable ends in UnsupportedOperationException.
        if (__onboardingUser == null) {
          throw IllegalArgumentException("Argument \"onboardingUser\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboardingUser\" is missing and does not have an android:defaultValue")
      }
      return GoalSelectorFragmentArgs(__onboardingUser)
    }
  }
}
