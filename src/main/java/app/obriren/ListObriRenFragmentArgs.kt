/*
 * Reads the questions list's arguments from its Bundle and falls back to the constructor defaults
 * for missing keys.
 */
package app.obriren

import android.os.Bundle
import androidx.navigation.NavArgs
import com.melmevio.shared.firebase.data.EntryType

/**
 * Arguments of the custom questions list: the navigation icon to show and the entry type whose
 * questions are listed.
 */
data class ListObriRenFragmentArgs(
    val isNavIconClose: Boolean = true,
    val entryType: EntryType = EntryType.Food,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListObriRenFragmentArgs {
            bundle.classLoader = ListObriRenFragmentArgs::class.java.classLoader
            return ListObriRenFragmentArgs(
                bundle.getBoolean("isNavIconClose", true),
                bundle.getSerializable("entryType") as EntryType? ?: EntryType.Food,
            )
        }
    }
}
