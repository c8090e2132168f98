package app.obriren

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the question editor: the question's id, null for a new question.
 */
data class AddObriRenFragmentArgs(
    val qaId: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddObriRenFragmentArgs {
            bundle.classLoader = AddObriRenFragmentArgs::class.java.classLoader
            return AddObriRenFragmentArgs(bundle.getString("qaId"))
        }
    }
}
