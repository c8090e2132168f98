/*
 * Builds navigation directions that leave the feeling detail screen, each pairing a navigation
 * action id with a Bundle of arguments. The companion functions are the entry points. The Bundle
 * is rebuilt each time arguments is read, so changes made to a Bundle already read are not kept.
 */
package app.mealdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.EntryType
import java.io.Serializable

public class FeelingDetailDirections private constructor() {
    public data class ActionFeelingDetailFragmentToDetailsOtherOptionsFragment(
        public val isDateEditEnabled: Boolean,
        public val deleteTitleRes: Int,
    ) : NavDirections {
        override public val actionId: Int
            get() = R.id.action_feelingDetailFragment_to_detailsOtherOptionsFragment

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle keys must match the names the destination reads, so the snake-case
                // delete_title_res and the camel-case isDateEditEnabled stay as written.
                result.putInt("delete_title_res", this.deleteTitleRes)
                result.putBoolean("isDateEditEnabled", this.isDateEditEnabled)
                return result
            }
    }

    public data class ActionFeelingDetailFragmentToListObriRenFragment(
        public val isNavIconClose: Boolean = true,
        public val entryType: EntryType = EntryType.Feeling,
    ) : NavDirections {
        override public val actionId: Int = R.id.action_feelingDetailFragment_to_listObriRenFragment

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNavIconClose", this.isNavIconClose)
                // EntryType is stored through whichever interface its class implements, and an
                // enum type would take the Serializable branch. If neither check passes, no
                // entryType key is written.
                if (Parcelable::class.java.isAssignableFrom(EntryType::class.java)) {
                    result.putParcelable("entryType", this.entryType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EntryType::class.java)) {
                    result.putSerializable("entryType",
                            this.entryType as Serializable)
                }
                return result
            }
    }

    public companion object {
        public fun actionFeelingDetailToDetailsOtherOptions(isDateEditEnabled: Boolean, deleteTitleRes: Int): NavDirections =
            ActionFeelingDetailFragmentToDetailsOtherOptionsFragment(isDateEditEnabled, deleteTitleRes)

        /**
         * Calling this with no arguments yields isNavIconClose true and EntryType.Feeling.
         */
        public fun actionFeelingDetailToListObriRen(isNavIconClose: Boolean = true, entryType: EntryType = EntryType.Feeling):
            NavDirections = ActionFeelingDetailFragmentToListObriRenFragment(isNavIconClose, entryType)
    }
}
