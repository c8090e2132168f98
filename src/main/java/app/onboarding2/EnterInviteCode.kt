/*
 * Lets the user type an invite code and submit it once it is exactly eight characters long. The
 * text field and the OK button share one remembered string, seeded from the view model's
 * friendCode, so each keystroke re-decides whether the button is enabled. A submission comes
 * either from the keyboard's Done key through submitIfComplete or from the button through
 * ValidateAndSubmitAction. submitIfComplete stores the code, starts the friend lookup and the
 * analytics log on the view model, then navigates on. The screen also sets white system bars with
 * dark icons and pads itself clear of both the system bars and the keyboard.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.systemuicontroller.SystemUiController
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import app.onboarding2.ValidateAndSubmitAction
import app.ui.theme.AppColors
import java.util.Locale

val offsetMapping = InviteCodeOffsetMapping

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EnterInviteCode(
    viewModel: OnboardingViewModel,
    navigateBackCallback: () -> Unit,
    navigateNextCallback: () -> Unit,
    systemUiController: SystemUiController,
    isCoachInvite: Boolean = false
) {
    // remember keeps the first value across recompositions, so a later change to friendCode does
    // not reach the field; a null friendCode starts the field empty.
    val codeState = remember { mutableStateOf(viewModel.friendCode ?: "") }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so the bar colours are set once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        systemUiController.setSystemBarsColor(Color.White, darkIcons = true)
    }

    // The modifier pads by the system-bar insets on all four edges and then by the keyboard insets
    // from CodeBoxModifier, so the input row stays above the keyboard. composed is needed because
    // both paddings are read inside composables.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
            .composed {
                padding(
                    rememberInsetsPaddingValues(
                        insets = LocalWindowInsets.current.systemBars,
                        applyStart = true,
                        applyTop = true,
                        applyEnd = true,
                        applyBottom = true
                    )
                )
            }
            .composed(factory = CodeBoxModifier),
        topBar = {
            TopAppBar(backgroundColor = Color.White, elevation = 0.dp) {
                InviteCodeTopBarContent(navigateBackCallback)
            }
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // isCoachInvite only picks which prompt string is shown; the rest of the screen is the
            // same for both kinds of invite.
            Text(
                text = stringResource(
                    if (!isCoachInvite) R.string.paste_or_type_the_invite
                    else R.string.paste_or_type_the_coach_invite
                ),
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 40.dp),
                color = AppColors.primaryText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Row(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both children get the same codeState, so text typed in the field at once decides
                // whether the button is enabled.
                OnboardingCodeInput(codeState, viewModel, keyboardController, navigateNextCallback)
                SubmitButton(codeState, viewModel, navigateNextCallback)
            }
        }
    }
}

@Composable
private fun InviteCodeTopBarContent(onNavigateBack: () -> Unit) {
    IconButton(onClick = onNavigateBack) {
        // With a null content description the back arrow has no spoken label.
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun OnboardingCodeInput(
    codeState: MutableState<String>,
    viewModel: OnboardingViewModel,
    keyboardController: SoftwareKeyboardController?,
    onSuccess: () -> Unit
) {
    // The raw text is stored as typed, lowercase letters and extra characters included. The dash
    // and the upper-casing come only from InviteCodeVisualTransformation, so they never reach
    // codeState or the view model.
    TextField(
        value = codeState.value,
        onValueChange = { newValue ->
            codeState.value = newValue
        },
        modifier = Modifier.wrapContentWidth(),
        textStyle = MaterialTheme.typography.headlineLarge,
        placeholder = {
            Text(text = "XXXX-XXXX")
        },
        visualTransformation = InviteCodeVisualTransformation,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            autoCorrect = false,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
            submitIfComplete(codeState, viewModel, onSuccess)
        }),
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.textFieldColors(
            textColor = AppColors.primaryText,
            backgroundColor = Color.Transparent,
            cursorColor = AppColors.primaryText,
            focusedIndicatorColor = AppColors.hint,
            unfocusedIndicatorColor = AppColors.hint,
            placeholderColor = AppColors.hint
        )
    )
}

@Composable
private fun SubmitButton(
    codeState: MutableState<String>,
    viewModel: OnboardingViewModel,
    onSuccess: () -> Unit
) {
    // Locale.ROOT keeps the upper-casing independent of the device language.
    val label = stringResource(R.string.common_ok).uppercase(Locale.ROOT)
    // This counts raw characters, so the dash on screen is not included. For example, "abcd1234"
    // (shown as ABCD-1234) enables the button, and a ninth character disables it again.
    val enabled = codeState.value.length == 8
    TextButton(
        onClick = ValidateAndSubmitAction(codeState, viewModel, onSuccess),
        enabled = enabled,
    ) {
        Text(label, style = MaterialTheme.typography.titleMedium)
    }
}

// Invite codes are exactly 8 characters long; shorter input is ignored.
fun submitIfComplete(codeState: MutableState<String>, viewModel: OnboardingViewModel, onSuccess: () -> Unit) {
    // For example, "ABCD123" has length 7, so nothing is stored and onSuccess is not called; the
    // user stays on this screen.
    if (codeState.value.length == 8) {
        // The code is stored before loadFriend and the log are started.
        viewModel.setFriendCode(codeState.value)
        // The code's owner is looked up for the screen that shows them.
        viewModel.loadFriend()
        // onSuccess runs right after the log is launched, without waiting on it.
        viewModel.launch { logEnterInviteCodeCoroutine(viewModel) }
        onSuccess()
    }
}
