/*
 * Holds the two navigation arguments a destination receives and rebuilds them from a Bundle.
 * fromBundle reads each key in turn, checks presence and type, and throws instead of falling back
 * to defaults, so both keys must already be in the Bundle.
 */
package app.experiment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melmevio.android.data.user.entities.SwitchExperiment
import java.io.Serializable

data class ExperimentEndFinalThoughtsFragmentArgs(
  val switchExperiment: SwitchExperiment,
  val isNavIconClose: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExperimentEndFinalThoughtsFragmentArgs {
      // The class loader is set before reading so a Parcelable SwitchExperiment can be
      // unmarshalled from the bundle.
      bundle.setClassLoader(ExperimentEndFinalThoughtsFragmentArgs::class.java.classLoader)
      val __switchExperiment : SwitchExperiment?
      if (bundle.containsKey("switchExperiment")) {
        // The check is reflective: if SwitchExperiment is Parcelable or Serializable, the value is
        // read with a generic get and cast; otherwise the read is refused.
        if (Parcelable::class.java.isAssignableFrom(SwitchExperiment::class.java) ||
            Serializable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
          __switchExperiment = bundle.get("switchExperiment") as SwitchExperiment?
        } else {
          throw UnsupportedOperationException(SwitchExperiment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected too, since the property is non-null.
        if (__switchExperiment == null) {
          throw IllegalArgumentException("Argument \"switchExperiment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"switchExperiment\" is missing and does not have an android:defaultValue")
      }
      val __isNavIconClose : Boolean
      if (bundle.containsKey("isNavIconClose")) {
        // getBoolean alone would return false for an absent key, so presence is checked first to
        // make a missing flag an error.
        __isNavIconClose = bundle.getBoolean("isNavIconClose")
      } else {
        throw IllegalArgumentException("Required argument \"isNavIconClose\" is missing and does not have an android:defaultValue")
      }
      return ExperimentEndFinalThoughtsFragmentArgs(__switchExperiment, __isNavIconClose)
    }
  }
}
