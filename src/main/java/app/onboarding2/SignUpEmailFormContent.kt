package app.onboarding2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailViewModel

/**
 * The e-mail sign-up form as list items: the e-mail, the password and the repeated password,
 * whose Done hides the keyboard and submits the form.
 */
internal fun SignUpEmailFormContent(
    viewModel: SignUpEmailViewModel,
    textStyle: TextStyle,
    secondaryTextStyle: TextStyle,
    keyboardController: SoftwareKeyboardController?,
    onSubmit: () -> Unit,
): LazyListScope.() -> Unit = {
    item { SignUpEmailItem(viewModel, textStyle, secondaryTextStyle)(this) }
    item { SignUpEmailFieldItem(viewModel, textStyle, secondaryTextStyle)(this) }
    item { SignUpEmailItemContent(viewModel, keyboardController, onSubmit, textStyle, secondaryTextStyle) }
}
