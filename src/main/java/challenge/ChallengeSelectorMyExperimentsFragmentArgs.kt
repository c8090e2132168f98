/*
 * Holds one required SwitchExperiment navigation argument and rebuilds it from a Bundle.
 * fromBundle reads the value under the key switchExperiment and rejects a missing key, a null
 * value, or a type that is neither Parcelable nor Serializable. A built instance therefore always
 * has a non-null switchExperiment, and equality and hashing use that value alone.
 */
package challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melmevio.android.data.user.entities.SwitchExperiment
import java.io.Serializable

class ChallengeSelectorMyExperimentsFragmentArgs(val switchExperiment: SwitchExperiment) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeSelectorMyExperimentsFragmentArgs) return false

        if (switchExperiment != other.switchExperiment) return false

        return true
    }

    override fun hashCode(): Int {
        return switchExperiment.hashCode()
    }

    override fun toString(): String {
        return "ChallengeSelectorMyExperimentsFragmentArgs(switchExperiment=$switchExperiment)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengeSelectorMyExperimentsFragmentArgs {
            // The Bundle needs this class loader to rebuild app classes when it unparcels, so it
            // is set before the first read.
            bundle.classLoader = ChallengeSelectorMyExperimentsFragmentArgs::class.java.classLoader
            val __switchExperiment : SwitchExperiment?
            if (bundle.containsKey("switchExperiment")) {
                if (Parcelable::class.java.isAssignableFrom(SwitchExperiment::class.java) ||
                        Serializable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    // A value of some other type stored under this key fails the cast with
                    // ClassCastException.
                    __switchExperiment = bundle.get("switchExperiment") as SwitchExperiment?
                } else {
                    throw UnsupportedOperationException(SwitchExperiment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__switchExperiment == null) {
                    throw IllegalArgumentException("Argument \"switchExperiment\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"switchExperiment\" is missing and does not have an android:defaultValue")
            }
            return ChallengeSelectorMyExperimentsFragmentArgs(__switchExperiment)
        }
    }
}
