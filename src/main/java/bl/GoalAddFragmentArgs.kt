/*
 * Rebuilds the goal-add screen's arguments from a navigation Bundle. The onboarding user is
 * required, and both boolean flags fall back to false when their keys are absent.
 */
package bl

import android.os.Bundle
import android.os.Parcelable
import com.melmevio.android.data.user.entities.OnboardingUser
import androidx.navigation.NavArgs
import java.io.Serializable

data class GoalAddFragmentArgs(
    val onboardingUser: OnboardingUser,
    val isNavIconClose: Boolean,
    val isUpdateMode: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GoalAddFragmentArgs {
      // Set before any read so that the Bundle unparcels the stored user with this app's class
      // loader.
      bundle.classLoader = GoalAddFragmentArgs::class.java.classLoader
      val __onboardingUser : OnboardingUser?
      if (bundle.containsKey("onboardingUser")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
          __onboardingUser = bundle.get("onboardingUser") as OnboardingUser?
        } else {
          throw UnsupportedOperationException(OnboardingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key or a stored null both end in IllegalArgumentException, so a returned
        // instance always holds a user.
        if (__onboardingUser == null) {
          throw IllegalArgumentException("Argument \"onboardingUser\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboardingUser\" is missing and does not have an android:defaultValue")
      }
      val __isNavIconClose : Boolean
      // A missing key yields false. For example, a Bundle holding only onboardingUser gives
      // isNavIconClose false and isUpdateMode false.
      if (bundle.containsKey("isNavIconClose")) {
        __isNavIconClose = bundle.getBoolean("isNavIconClose")
      } else {
        __isNavIconClose = false
      }
      val __isUpdateMode : Boolean
      if (bundle.containsKey("isUpdateMode")) {
        __isUpdateMode = bundle.getBoolean("isUpdateMode")
      } else {
        __isUpdateMode = false
      }
      return GoalAddFragmentArgs(__onboardingUser, __isNavIconClose, __isUpdateMode)
    }
  }
}
