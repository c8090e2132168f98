package app.mealdetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * A screen holding the entry's description field: whether the field can be edited, shows its edit
 * icon and saves on exit, and where its edits go.
 */
interface EditableTextField {
    val focusRequester: FocusRequester

    fun isReadOnly(): Boolean

    fun showEditIcon(): Boolean

    fun isAutoSave(): Boolean

    /** Receives each edit of the field; [text] holds the field's current text. */
    fun onTextChanged(value: String, text: MutableState<String>)
}
