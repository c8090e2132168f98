/*
 * Renders the confirm-password entry of the email sign-up list as a lazy-list item. The field is
 * outlined and single-line, masks its characters with PasswordVisualTransformation, and asks for a
 * password keyboard with a Done action. Its value is the view model's confirmPassword state.
 */
package app.onboarding2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailViewModel
import app.ui.theme.AppColors

/**
 * Pressing Done hides the software keyboard through focusManager and then calls focusNextAction;
 * when focusManager is null, only focusNextAction runs. trailingTextStyle is passed to
 * PasswordConfirmHintContent, and the content that call returns is invoked as the label.
 * onConfirmPassword styles the placeholder text.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LazyItemScope.SignUpEmailItemContent(
    viewModel: SignUpEmailViewModel,
    focusManager: SoftwareKeyboardController?,
    focusNextAction: () -> Unit,
    trailingTextStyle: TextStyle,
    onConfirmPassword: TextStyle
) {
    // Reads from and writes to viewModel.confirmPassword directly, so the field always shows what
    // the view model holds and every keystroke replaces it.
    OutlinedTextField(
        value = viewModel.confirmPassword.value,
        onValueChange = { viewModel.confirmPassword.value = it },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        textStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
        label = { PasswordConfirmHintContent(trailingTextStyle)() },
        placeholder = { Text(text = "Password", style = onConfirmPassword) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            focusManager?.hide()
            focusNextAction()
        }),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            textColor = AppColors.primaryText,
            backgroundColor = Color.Transparent,
            cursorColor = AppColors.primaryText,
            focusedIndicatorColor = AppColors.hint,
            unfocusedIndicatorColor = AppColors.hint
        )
    )
}
