/*
 * Builds navigation directions that leave the liquid detail screen: one to the other-options
 * screen and two to quantity selectors, a standard one and a custom one. Each direction is a data
 * class whose action id picks the destination and whose arguments getter packs a fresh Bundle.
 * Callers go through the companion functions, which hide the concrete types behind NavDirections.
 */
package app.mealdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.io.Serializable

class LiquidDetailDirections private constructor() {
    data class ActionLiquidDetailFragmentToDetailsOtherOptionsFragment(
        val isDateEditEnabled: Boolean,
        val deleteTitleRes: Int
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_liquidDetailFragment_to_detailsOtherOptionsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Keys are fixed strings that the receiving screen reads back, so delete_title_res
                // keeps its snake-case form.
                result.putInt("delete_title_res", this.deleteTitleRes)
                result.putBoolean("isDateEditEnabled", this.isDateEditEnabled)
                return result
            }
    }

    data class ActionLiquidDetailFragmentToQuantitySelectorFragment(
        val measurementSystem: UserMeasurementSystem,
        val qunatity: Float
    ) : NavDirections {
        override val actionId: Int = R.id.action_liquidDetailFragment_to_quantitySelectorFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // UserMeasurementSystem is packed through whichever interface its class
                // implements. An enum type passes the Serializable check, since Java enums are
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(UserMeasurementSystem::class.java)) {
                    result.putParcelable("measurementSystem", this.measurementSystem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserMeasurementSystem::class.java)) {
                    result.putSerializable("measurementSystem",
                            this.measurementSystem as Serializable)
                } else {
                    // This is reached only when the type is neither Parcelable nor Serializable,
                    // so reading arguments throws instead of sending an incomplete Bundle.
                    throw UnsupportedOperationException(UserMeasurementSystem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key is spelled qunatity, matching the property, and the reading side must
                // use the same spelling.
                result.putFloat("qunatity", this.qunatity)
                return result
            }
    }

    /**
     * Carries the same two arguments as the standard selector direction, and only the action id,
     * and so the destination, differs.
     */
    data class ActionLiquidDetailFragmentToQuantitySelectorCustomFragment(
        val measurementSystem: UserMeasurementSystem,
        val qunatity: Float
    ) : NavDirections {
        override val actionId: Int = R.id.action_liquidDetailFragment_to_quantitySelectorCustomFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(UserMeasurementSystem::class.java)) {
                    result.putParcelable("measurementSystem", this.measurementSystem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserMeasurementSystem::class.java)) {
                    result.putSerializable("measurementSystem",
                            this.measurementSystem as Serializable)
                } else {
                    // This is the same failure as in the standard selector. The check depends only
                    // on the class, so in a given build it either always throws or never does.
                    throw UnsupportedOperationException(UserMeasurementSystem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putFloat("qunatity", this.qunatity)
                return result
            }
    }

    companion object {
        fun actionLiquidDetailToDetailsOtherOptions(isDateEditEnabled: Boolean, deleteTitleRes: Int): NavDirections =
            ActionLiquidDetailFragmentToDetailsOtherOptionsFragment(isDateEditEnabled, deleteTitleRes)

        fun actionLiquidDetailToQuantitySelector(measurementSystem: UserMeasurementSystem, qunatity: Float): NavDirections =
            ActionLiquidDetailFragmentToQuantitySelectorFragment(measurementSystem, qunatity)

        fun actionLiquidDetailToQuantitySelectorCustom(measurementSystem: UserMeasurementSystem, qunatity: Float):
            NavDirections = ActionLiquidDetailFragmentToQuantitySelectorCustomFragment(measurementSystem, qunatity)
    }
}
