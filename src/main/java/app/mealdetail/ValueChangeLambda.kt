package app.mealdetail

import androidx.compose.runtime.MutableState

/**
 * onValueChange of the description field: hands each edit to the screen holding the field.
 */
class ValueChangeLambda(
    private val view: EditableTextField,
    private val text: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) = view.onTextChanged(value, text)
}
