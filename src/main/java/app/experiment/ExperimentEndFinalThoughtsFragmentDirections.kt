/*
 * Builds the navigation action that leads from the final-thoughts step to the challenge selector,
 * together with its argument Bundle. The companion factory wraps three values in a data class. The
 * navigation component then reads actionId and arguments, and a fresh Bundle is built on each read
 * of arguments.
 */
package app.experiment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.SwitchExperiment
import java.io.Serializable

class ExperimentEndFinalThoughtsFragmentDirections private constructor() {
  data class ActionExperimentEndFinalThoughtsToChallengeSelectorEndExperimentFragment(
    val switchExperiment: SwitchExperiment,
    val isNavIconClose: Boolean,
    val isJournalingEnabled: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_experimentEndFinalThoughts_to_challengeSelectorEndExperimentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored with
        // putParcelable; a type with neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
          result.putParcelable("switchExperiment", this.switchExperiment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
          result.putSerializable("switchExperiment", this.switchExperiment as Serializable)
        } else {
          throw UnsupportedOperationException(SwitchExperiment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The destination reads these Booleans by key, so the strings isNavIconClose and
        // isJournalingEnabled must match its argument names.
        result.putBoolean("isNavIconClose", this.isNavIconClose)
        result.putBoolean("isJournalingEnabled", this.isJournalingEnabled)
        return result
      }
  }

  companion object {
    /**
     * The factory's name differs from the action class, but it returns an instance of that class
     * typed as NavDirections.
     */
    fun actionSwitchExperiment(
      switchExperiment: SwitchExperiment,
      isNavIconClose: Boolean,
      isJournalingEnabled: Boolean
    ): NavDirections = ActionExperimentEndFinalThoughtsToChallengeSelectorEndExperimentFragment(switchExperiment, isNavIconClose, isJournalingEnabled)
  }
}
