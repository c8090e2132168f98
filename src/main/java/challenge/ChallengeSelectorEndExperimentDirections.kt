/*
 * Describes the three navigation actions that leave the end-of-experiment challenge selector. One
 * goes to the final-thoughts screen with a SwitchExperiment and a close-icon flag, and the other
 * two go to the simple details or the add screen with a ChallengeItemHolder. Each action is a data
 * class whose actionId names the destination and whose arguments getter writes its fields into a
 * fresh Bundle, under keys matching the field names. Objects are stored with putParcelable when
 * their type is Parcelable and with putSerializable otherwise, and any other type throws
 * UnsupportedOperationException.
 */
package challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.ChallengeItemHolder
import com.melmevio.android.data.user.entities.SwitchExperiment
import java.io.Serializable

class ChallengeSelectorEndExperimentDirections private constructor() {
  data class ActionChallengeSelectorEndExperimentFragmentToExperimentEndFinalThoughts(
    val switchExperiment: SwitchExperiment,
    val isNavIconClose: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_challengeSelectorEndExperimentFragment_to_experimentEndFinalThoughts

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is always written, including its default of false, so the destination reads
        // this explicit value rather than its own default.
        result.putBoolean("isNavIconClose", this.isNavIconClose)
        if (Parcelable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
          result.putParcelable("switchExperiment", this.switchExperiment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
          result.putSerializable("switchExperiment", this.switchExperiment as Serializable)
        } else {
          throw UnsupportedOperationException(SwitchExperiment::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries only the holder, and the details and add actions build identical Bundles that differ
   * only in actionId.
   */
  data class ActionChallengeSelectorEndExperimentFragmentToChallengeDetailsSimpleFragment(
    val challengeItemHolder: ChallengeItemHolder
  ) : NavDirections {
    override val actionId: Int = R.id.action_challengeSelectorEndExperimentFragment_to_challengeDetailsSimpleFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
          result.putParcelable("challengeItemHolder", this.challengeItemHolder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
          result.putSerializable("challengeItemHolder", this.challengeItemHolder as Serializable)
        } else {
          throw UnsupportedOperationException(ChallengeItemHolder::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionChallengeSelectorEndExperimentFragmentToChallengeAddFragment(
    val challengeItemHolder: ChallengeItemHolder
  ) : NavDirections {
    override val actionId: Int = R.id.action_challengeSelectorEndExperimentFragment_to_challengeAddFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
          result.putParcelable("challengeItemHolder", this.challengeItemHolder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChallengeItemHolder::class.java)) {
          result.putSerializable("challengeItemHolder", this.challengeItemHolder as Serializable)
        } else {
          throw UnsupportedOperationException(ChallengeItemHolder::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Empty companion: no factory functions are declared here, so the action classes are built
   * through their own constructors.
   */
  companion object
}
