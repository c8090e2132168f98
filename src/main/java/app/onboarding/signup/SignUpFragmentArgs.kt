/*
 * Turns a Bundle back into the sign-up screen's arguments. The one required onboardingUser value
 * must be present, non-null and of a Parcelable or Serializable type, and each of these failures
 * throws instead of producing an object.
 */
package app.onboarding.signup

import android.os.Bundle
import android.os.Parcelable
import com.melmevio.android.data.user.entities.OnboardingUser
import androidx.navigation.NavArgs
import java.io.Serializable

data class SignUpFragmentArgs(
    val onboardingUser: OnboardingUser
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            // The class loader must be set before get so a custom Parcelable can be rebuilt.
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            val __onboardingUser : OnboardingUser?
            if (bundle.containsKey("onboardingUser")) {
                // This tests OnboardingUser's class, not the stored value, so an unsupported type
                // throws even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(OnboardingUser::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
                    __onboardingUser = bundle.get("onboardingUser") as OnboardingUser?
                } else {
                    throw UnsupportedOperationException(OnboardingUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An entry stored as null counts as missing.
                if (__onboardingUser == null) {
                    throw IllegalArgumentException("Argument \"onboardingUser\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onboardingUser\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return SignUpFragmentArgs(__onboardingUser)
        }
    }
}
