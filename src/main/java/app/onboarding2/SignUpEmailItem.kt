/*
 * Renders the sign-up email input as a lazy list item. It is a single-line Material text field
 * that reads its value from the view model and sends edits to SignUpEmailTextHandler. The hint
 * label and the helper placeholder are separate composables, each styled by one of the two text
 * styles passed in.
 */
package app.onboarding2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailViewModel
import app.ui.theme.AppColors

/**
 * Holds the view model and two styles: emailStyle goes to the label and buttonStyle to the
 * placeholder.
 */
class SignUpEmailItem(
    private val signUpEmailViewModel: SignUpEmailViewModel,
    private val emailStyle: TextStyle,
    private val buttonStyle: TextStyle
) {
  /**
   * The field uses the email keyboard with a Next action and a transparent background. The focused
   * and unfocused underline share the divider colour, so the underline does not change with focus.
   * A new text handler is created on each recomposition.
   */
  @Composable
  operator fun invoke(itemScope: LazyItemScope) {
    // This is a controlled field. The shown text always comes from the view model, so typing
    // appears only after SignUpEmailTextHandler writes it back.
    TextField(
        value = signUpEmailViewModel.email.value,
        onValueChange = SignUpEmailTextHandler(signUpEmailViewModel),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        textStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
        label = { LoginEmailHintContent(emailStyle)() },
        placeholder = { LoginEmailHelperText(buttonStyle)() },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            textColor = AppColors.textPrimary,
            backgroundColor = Color.Transparent,
            cursorColor = AppColors.textPrimary,
            focusedIndicatorColor = AppColors.divider,
            unfocusedIndicatorColor = AppColors.divider))
  }
}
