/*
 * Reads the answer editor's arguments either from the fragment's Bundle or from a view model's
 * SavedStateHandle. Both readers use the three keys that AddObriRenFragmentDirections writes, so
 * either source yields the same value.
 */
package app.obriren

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the answer editor: the question and answer ids (null for a question not saved yet)
 * and the answer's text, empty for a new answer.
 */
data class AddQAAnswerFragmentArgs(
    val qaId: String?,
    val elementId: String?,
    val elementValue: String = "",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddQAAnswerFragmentArgs {
            bundle.classLoader = AddQAAnswerFragmentArgs::class.java.classLoader
            return AddQAAnswerFragmentArgs(
                bundle.getString("qaId"),
                bundle.getString("elementId"),
                bundle.getString("elementValue") ?: "",
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddQAAnswerFragmentArgs =
            AddQAAnswerFragmentArgs(
                savedStateHandle["qaId"],
                savedStateHandle["elementId"],
                savedStateHandle["elementValue"] ?: "",
            )
    }
}
