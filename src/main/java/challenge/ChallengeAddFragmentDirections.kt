/*
 * Supplies the navigation actions available from the challenge-add screen. The companion factory
 * wraps a ChallengeItemHolder in a data-class action whose arguments getter packs it into a new
 * Bundle each time it is read. The companion also exposes a global action built from a
 * SwitchExperiment and a close-icon flag.
 */
package challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import app.di2.GlobalNavDirections
import com.melmevio.android.data.user.entities.ChallengeItemHolder
import com.melmevio.android.data.user.entities.SwitchExperiment
import java.io.Serializable

class ChallengeAddFragmentDirections private constructor() {
  data class ActionChallengeAddFragmentToChallengeDetailsSimpleFragment(
    val challengeItemHolder: ChallengeItemHolder
  ) : NavDirections {
    override val actionId: Int = R.id.action_challengeAddFragment_to_challengeDetailsSimpleFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a holder implementing both is written with
        // putParcelable, while a type implementing neither throws.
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

  companion object {
    fun challengeAddToDetailsSimpleAction(challengeItemHolder: ChallengeItemHolder): NavDirections =
      ActionChallengeAddFragmentToChallengeDetailsSimpleFragment(challengeItemHolder)

    /**
     * Hands both values straight to
     * GlobalNavDirections.ActionGlobalExperimentEndFinalThoughtsCloseIcon.
     */
    fun actionGlobalExperimentEndFinalThoughtsCloseIcon(
      switchExperiment: SwitchExperiment,
      isNavIconClose: Boolean
    ): NavDirections = GlobalNavDirections.ActionGlobalExperimentEndFinalThoughtsCloseIcon(switchExperiment, isNavIconClose)
  }
}
