/*
 * Draws a multi-line Material text field bound to a MutableState<String> and to an
 * EditableTextField, which decides read-only mode, focus and the trailing icon. Each recomposition
 * reads the current text, builds transparent-background colours and a 16sp style, and sends edits
 * through ValueChangeLambda back to the state and the field. The keyboard uses sentence
 * capitalisation and autocorrect, and offers a Done action that KeyboardDoneLambda handles with
 * the given controller.
 */
package app.mealdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmevio.android.R
import comingsoon.AppFonts
import kotlin.jvm.internal.Lambda

// Text field with a placeholder, an edit icon and a keyboard "done" action.
class MealDetailContentLambda(
    val view: EditableTextField,
    val keyboardController: SoftwareKeyboardController,
    val text: MutableState<String>,
    val hint: String
) {
    /**
     * The text field is built from the current text.value.
     */
    @Composable
    operator fun invoke() {
        // Reading text.value inside this composable subscribes it to the state, so the field
        // recomposes whenever the text changes.
        val value = text.value
        // Attaching the field's focusRequester lets code that holds the EditableTextField move
        // focus into this TextField.
        val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).focusRequester(view.focusRequester)
        val readOnly = view.isReadOnly()
        val transparent = Color.Transparent
        val textColor = colorResource(R.color.text_dark_2)
        val placeholderColor = colorResource(R.color.text_hint)
        val disabledTextColor = colorResource(R.color.text_dark_2)
        val disabledPlaceholderColor = colorResource(R.color.text_hint)
        val colors = TextFieldDefaults.textFieldColors(
            textColor = textColor,
            disabledTextColor = disabledTextColor,
            backgroundColor = transparent,
            placeholderColor = placeholderColor,
            disabledPlaceholderColor = disabledPlaceholderColor,
        )
        val localStyle = LocalTextStyle.current
        val fontFamily = AppFonts.fontFamily
        val fontSize = 16.sp
        // Copying the ambient style keeps every attribute that is not overridden here taken from
        // LocalTextStyle.
        val textStyle = localStyle.copy(fontSize = fontSize, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
        val keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            autoCorrectEnabled = true,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        )
        val controller = keyboardController
        // Remembers the "done" action for as long as the keyboard controller stays the same.
        val onDone = remember(controller) { KeyboardDoneLambda(controller) }
        val keyboardActions = KeyboardActions(onDone = onDone)
        // Unlike onDone, this handler is built again on each recomposition.
        val onValueChange = ValueChangeLambda(view, text)
        // The placeholder and trailing icon slots hand their drawing to TextLambda and
        // EditIconLambda.
        TextField(
            value,
            onValueChange,
            modifier,
            readOnly = readOnly,
            textStyle = textStyle,
            placeholder = { TextLambda(hint)() },
            trailingIcon = { EditIconLambda(view)() },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = false,
            colors = colors,
        )
    }
}
