/*
 * Defines the navigation actions from the meal detail screen to its other-options screen and to a
 * list screen. Each action is a data class that pairs a fixed action id with a Bundle built anew
 * on every read of arguments. The companion functions are the entry points that create these
 * actions.
 */
package app.mealdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.EntryType
import java.io.Serializable

class MealDetailFragmentDirections private constructor() {
  data class ActionMealDetailFragmentToMealDetailsOtherOptionsFragment(
    public val isDateEditEnabled: Boolean,
    public val deleteTitleRes: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_mealDetailFragment_to_mealDetailsOtherOptionsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The key delete_title_res is spelled differently from the property name; this spelling is
        // what goes into the Bundle.
        result.putInt("delete_title_res", this.deleteTitleRes)
        result.putBoolean("isDateEditEnabled", this.isDateEditEnabled)
        return result
      }
  }

  data class ActionMealDetailFragmentToListObriRenFragment(
    public val isNavIconClose: Boolean = true,
    public val entryType: EntryType = EntryType.Food
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mealDetailFragment_to_listObriRenFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isNavIconClose", this.isNavIconClose)
        // entryType is stored as Parcelable if its class allows that, otherwise as Serializable;
        // if it is neither, the key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(EntryType::class.java)) {
          result.putParcelable("entryType", this.entryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EntryType::class.java)) {
          result.putSerializable("entryType", this.entryType as Serializable)
        }
        return result
      }
  }

  public companion object {
    public fun actionToMealDetailsOtherOptions(isDateEditEnabled: Boolean, deleteTitleRes: Int): NavDirections =
      ActionMealDetailFragmentToMealDetailsOtherOptionsFragment(isDateEditEnabled, deleteTitleRes)

    /**
     * The defaults match the data class: a close navigation icon and the Food entry type.
     */
    public fun actionToListObriRen(isNavIconClose: Boolean = true, entryType: EntryType = EntryType.Food): NavDirections =
      ActionMealDetailFragmentToListObriRenFragment(isNavIconClose, entryType)
  }
}
