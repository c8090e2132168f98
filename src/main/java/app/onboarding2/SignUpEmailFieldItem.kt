/*
 * Renders a lazy-list item that holds a single-line password text field bound to
 * viewModel.password. Each composition reads the current password and builds the colors, an 18sp
 * semi-bold text style, password keyboard options and a masking transformation. It then passes
 * them to a material TextField. The label comes from PasswordHintContent using titleStyle. The
 * placeholder comes from PasswordHelperText using subtitleStyle.
 */
package app.onboarding2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailViewModel

internal class SignUpEmailFieldItem(
    private val viewModel: SignUpEmailViewModel,
    private val titleStyle: TextStyle,
    private val subtitleStyle: TextStyle,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val a = Modifier
        val i = a.fillMaxWidth()
        // The modifiers apply in order: first full width, then 16dp of horizontal padding within
        // that width, so the field is inset by 16dp on each side of its parent.
        val w = i.padding(horizontal = 16.dp)
        // The password is read on every composition, so the field always shows the view model's
        // current value.
        val value = viewModel.password.value
        val textColor = AppColors.text
        // The transparent background lets whatever is behind the item show through, so only the
        // accent indicator line marks the field's edge.
        val background = Color.Transparent
        val accent = AppColors.accent
        // Only the text, background, cursor and indicator slots get real colors. All other slots
        // keep their defaults.
        val colors = TextFieldDefaults.textFieldColors(
            textColor = textColor,
            backgroundColor = background,
            cursorColor = textColor,
            focusedIndicatorColor = accent,
            unfocusedIndicatorColor = accent,
        )
        val fontWeight = FontWeight.SemiBold
        val fontSize = 18.sp
        // Only size and weight are set here. The color stays unspecified, so the TextField takes
        // its text color from colors instead.
        val z = TextStyle(fontSize = fontSize, fontWeight = fontWeight)
        // KeyboardType.Password asks for a password-style keyboard, and ImeAction.Next shows a
        // Next action key instead of a done or submit key.
        val u0 = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next)
        // A new transformation is created on each composition. It displays each character of the
        // value as a bullet, while the stored value stays unchanged.
        val q = PasswordVisualTransformation()
        // Edits are routed through EmailChangeLambda.
        TextField(
            value,
            { EmailChangeLambda(viewModel, it) },
            w,
            textStyle = z,
            label = { PasswordHintContent(titleStyle) },
            placeholder = PasswordHelperText(subtitleStyle),
            visualTransformation = q,
            keyboardOptions = u0,
            singleLine = true,
            colors = colors,
        )
    }
}
