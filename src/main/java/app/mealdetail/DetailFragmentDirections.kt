/*
 * Builds navigation actions from the activity detail screen. Each nested class pairs a fixed
 * action id with a Bundle of its arguments. Callers get them through the companion factories,
 * because the outer constructor is private.
 */
package app.mealdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmevio.android.R

class DetailFragmentDirections private constructor() {
    public data class ActionActivityDetailFragmentToDetailsOtherOptionsFragment(
        public val isDateEditEnabled: Boolean,
        public val deleteTitleRes: Int,
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_activityDetailFragment_to_detailsOtherOptionsFragment

        /**
         * A new Bundle is built on every read, so changes to a returned bundle don't carry over to
         * the next read.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("delete_title_res", this.deleteTitleRes)
                result.putBoolean("isDateEditEnabled", this.isDateEditEnabled)
                return result
            }
    }

    public data class ActionActivityDetailFragmentToDurationSelectorFragment(
        public val minutes: Long = 0,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_activityDetailFragment_to_durationSelectorFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key matches the one DurationSelectorFragmentArgs.fromBundle reads, so the
                // value set here, 0 by default, reaches the selector.
                result.putLong("minutes", this.minutes)
                return result
            }
    }

    public companion object {
        public fun actionToOtherOptions(isDateEditEnabled: Boolean, deleteTitleRes: Int): NavDirections =
            ActionActivityDetailFragmentToDetailsOtherOptionsFragment(isDateEditEnabled, deleteTitleRes)

        public fun actionToDurationSelector(minutes: Long = 0): NavDirections =
            ActionActivityDetailFragmentToDurationSelectorFragment(minutes)
    }
}
