/*
 * Holds the question editor's navigation arguments. fromBundle rebuilds them from the keys that
 * ListObriRenFragmentDirections writes.
 */
package app.obriren

import android.os.Bundle
import com.melmevio.shared.firebase.data.EntryType
import androidx.navigation.NavArgs

/**
 * Arguments of the question editor: the question's id, null for a new question, and the entry type
 * a new question is for.
 */
data class AddObriRenFragmentArgs(
    val qaId: String? = null,
    val entryType: EntryType = EntryType.Food,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddObriRenFragmentArgs {
            bundle.classLoader = AddObriRenFragmentArgs::class.java.classLoader
            // A missing or null entryType falls back to Food, the same as the constructor default.
            return AddObriRenFragmentArgs(bundle.getString("qaId"), bundle.getSerializable("entryType") as EntryType? ?: EntryType.Food)
        }
    }
}
