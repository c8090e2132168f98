/*
 * Builds the navigation step from the questions list to the question editor, using the keys
 * AddObriRenFragmentArgs.fromBundle reads.
 */
package app.obriren

import android.os.Bundle
import com.melmevio.shared.firebase.data.EntryType
import androidx.navigation.NavDirections
import com.melmevio.android.R

class ListObriRenFragmentDirections private constructor() {
    data class ActionListObriRenFragmentToAddObriRenFragment(
        val qaId: String? = null,
        val entryType: EntryType = EntryType.Food,
    ) : NavDirections {
        override val actionId: Int = R.id.action_listObriRenFragment_to_addObriRenFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null qaId is stored as null and opens the editor for a new question.
                result.putString("qaId", this.qaId)
                // The entry type is stored as a Serializable, which fromBundle casts back.
                result.putSerializable("entryType", this.entryType)
                return result
            }
    }

    companion object {
        fun actionToAddObriRen(qaId: String? = null, entryType: EntryType = EntryType.Food): NavDirections =
            ActionListObriRenFragmentToAddObriRenFragment(qaId, entryType)
    }
}
