/*
 * Describes one navigation action from the meal detail screen to a list screen. The action carries
 * a nav-icon flag and an entry type, packs both into a Bundle under fixed string keys, and pairs
 * that Bundle with a resource action id. Callers build it through the companion factory or through
 * the no-argument constructor, which uses true and EntryType.Food.
 */
package app.mealdetail.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.EntryType
import java.io.Serializable

class ActionsHolder {

    data class ActionMealDetailFragmentComposeToListObriRenFragment(
        val isNavIconClose: Boolean,
        val entryType: EntryType,
    ) : NavDirections {

        override val arguments: Bundle
            get() = Bundle().also {
                it.putBoolean("isNavIconClose", isNavIconClose)
                // The put call is chosen at run time by checking whether the EntryType class is
                // Parcelable, and only otherwise whether it is Serializable.
                if (Parcelable::class.java.isAssignableFrom(EntryType::class.java)) {
                    it.putParcelable("entryType", entryType as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(
                        EntryType::class.java
                    )
                ) {
                    it.putSerializable("entryType", entryType as Serializable?)
                }
            }

        override val actionId: Int = R.id.action_mealDetailFragmentCompose_to_listObriRenFragment

        constructor() : this(true, EntryType.Food)
    }

    companion object {
        fun actionMealDetailToListObriRen(isNavIconClose: Boolean, entryType: EntryType): NavDirections =
            ActionMealDetailFragmentComposeToListObriRenFragment(isNavIconClose, entryType)
    }
}
