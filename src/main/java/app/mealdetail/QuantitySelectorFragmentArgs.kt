/*
 * Holds the quantity selector's navigation arguments, read from a Bundle. The measurement system
 * is required, and a missing or null value throws IllegalArgumentException. The quantity, keyed
 * qunatity, defaults to 0.0 when absent.
 */
package app.mealdetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.io.Serializable

data class QuantitySelectorFragmentArgs(
  val measurementSystem: UserMeasurementSystem,
  val qunatity: Float = 0.0f
) : NavArgs {
  companion object {
    @SuppressLint("ParcelClassLoader")
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): QuantitySelectorFragmentArgs {
      bundle.classLoader = QuantitySelectorFragmentArgs::class.java.classLoader
      val __measurementSystem : UserMeasurementSystem?
      if (bundle.containsKey("measurementSystem")) {
        // The class check runs before the read; if UserMeasurementSystem were neither Parcelable
        // nor Serializable, even a present key would throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(UserMeasurementSystem::class.java) ||
            Serializable::class.java.isAssignableFrom(UserMeasurementSystem::class.java)) {
          __measurementSystem = bundle.get("measurementSystem") as UserMeasurementSystem?
        } else {
          throw UnsupportedOperationException(UserMeasurementSystem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__measurementSystem == null) throw IllegalArgumentException("Argument \"measurementSystem\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"measurementSystem\" is missing and does not have an android:defaultValue")
      }
      val __qunatity : Float
      if (bundle.containsKey("qunatity")) {
        // The key spelling qunatity must match whatever the caller put into the Bundle.
        __qunatity = bundle.getFloat("qunatity")
      } else {
        __qunatity = 0.0f
      }
      return QuantitySelectorFragmentArgs(__measurementSystem, __qunatity)
    }
  }
}
