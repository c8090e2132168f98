/*
 * Reads the details screen's navigation arguments from a Bundle: two required strings and two
 * flags with defaults. fromBundle throws IllegalArgumentException when a required key is missing
 * or holds null. An absent flag falls back to its constructor default.
 */
package app.experiment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExperimentDetailsFragmentArgs(
    val experimentId: String,
    val userDataOfChallengesId: String,
    val isNavIconClose: Boolean = false,
    val isReadOnly: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExperimentDetailsFragmentArgs {
            // The loader is set before any read, so the bundled values unmarshal with this class's
            // loader.
            bundle.classLoader = ExperimentDetailsFragmentArgs::class.java.classLoader
            val __experimentId : String?
            if (bundle.containsKey("experimentId")) {
                __experimentId = bundle.getString("experimentId")
                if (__experimentId == null) {
                    throw IllegalArgumentException("Argument \"experimentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"experimentId\" is missing and does not have an android:defaultValue")
            }
            val __isNavIconClose : Boolean
            // An absent isNavIconClose means false and an absent isReadOnly means true; a key that
            // is present is read as stored.
            __isNavIconClose = if (bundle.containsKey("isNavIconClose")) {
                bundle.getBoolean("isNavIconClose")
            } else {
                false
            }
            val __isReadOnly : Boolean
            __isReadOnly = if (bundle.containsKey("isReadOnly")) {
                bundle.getBoolean("isReadOnly")
            } else {
                true
            }
            val __userDataOfChallengesId : String?
            if (bundle.containsKey("userDataOfChallengesId")) {
                __userDataOfChallengesId = bundle.getString("userDataOfChallengesId")
                if (__userDataOfChallengesId == null) {
                    throw IllegalArgumentException("Argument \"userDataOfChallengesId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userDataOfChallengesId\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed in constructor order, which differs from the order in which
            // they were read.
            return ExperimentDetailsFragmentArgs(__experimentId, __userDataOfChallengesId, __isNavIconClose, __isReadOnly)
        }
    }
}
