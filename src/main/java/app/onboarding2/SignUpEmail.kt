/*
 * Compose screen for email sign-up: a scaffold with a back button, a forward button and a lazy
 * form, plus a blocking progress dialog. The form's items come from SignUpEmailFormContent, and
 * the forward button runs KeyboardDismissAction with emailSignUpCallback. On each composition the
 * content checks, in order, the sign-up view model's error, then the onboarding view model's
 * errorMessage, then the signUpRequested flag, and acts only on the first that applies. A set flag
 * leads to one launch of signUpWithEmailJob with the trimmed email and the unchanged password, and
 * the flag is then cleared. The progress dialog shows while either view model reports loading.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FabPosition
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.SnackbarHost
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.EmailInvalidError
import app.ui.MessageError
import app.ui.PasswordInvalidError
import app.ui.ResourceError
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.systemuicontroller.SystemUiController
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailViewModel
import com.melmevio.android.ui.onboarding.signup.SignUpEmailViewModel.PasswordInvalidEvent
import com.melmevio.android.ui.onboarding.signup.SignUpEmailViewModel.PasswordsMismatchEvent

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun SignUpEmail(
    viewModel: SignUpEmailViewModel,
    onboardingViewModel: OnboardingViewModel,
    navigateBackCallback: () -> Unit,
    navigateNextCallback: (Boolean) -> Unit,
    emailSignUpCallback: () -> Unit,
    systemUiController: SystemUiController,
) {
    // May be null when no keyboard controller is available; it is passed on as is to
    // KeyboardDismissAction and the form content.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the snackbar host state lasts across recompositions; both error branches below
    // show their messages through it.
    val scaffoldState = rememberScaffoldState()
    // Keyed on Unit, so the system bars are set transparent with dark icons once when the screen
    // enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = true)
    }
    // The bottom inset is left out here because the list and the forward button each apply
    // navigationBarsWithImePadding themselves.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
            .composed {
                // Keep the screen clear of the system bars, except at the bottom edge
                padding(
                    rememberInsetsPaddingValues(
                        LocalWindowInsets.current.systemBars,
                        applyStart = true,
                        applyTop = true,
                        applyEnd = true,
                        applyBottom = false,
                    )
                )
            },
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(backgroundColor = Color.Transparent, elevation = 0.dp) {
                IconButton(onClick = navigateBackCallback) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            }
        },
        snackbarHost = { SnackbarHost(it) },
        floatingActionButton = {
            FloatingActionButton(
                onClick = KeyboardDismissAction(keyboardController, emailSignUpCallback),
                modifier = Modifier.composed { navigationBarsWithImePadding() },
                shape = CircleShape,
                backgroundColor = AppColors.accent,
            ) {
                Icon(Icons.Default.ArrowForward, contentDescription = null)
            }
        },
        floatingActionButtonPosition = FabPosition.End,
    ) { contentPadding ->
        val textStyle = LocalTextStyle.current.copy(
            color = AppColors.textPrimary,
            fontFamily = AppTypography.fontFamily,
        )
        // Both styles copy the ambient text style, so only colour and font family differ from it;
        // this one uses the hint colour.
        val secondaryTextStyle = LocalTextStyle.current.copy(
            color = AppColors.hint,
            fontFamily = AppTypography.fontFamily,
        )
        // Applies the scaffold's content padding, which leaves room for the top bar, to the list
        // and the effects below.
        Box(modifier = Modifier.padding(contentPadding)) {
            // The form content is given the same keyboard controller and emailSignUpCallback as
            // the forward button.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 16.dp)
                    .composed { navigationBarsWithImePadding() },
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = SignUpEmailFormContent(
                    viewModel,
                    textStyle,
                    secondaryTextStyle,
                    keyboardController,
                    emailSignUpCallback,
                ),
            )
            // The three branches are exclusive and checked in order: a sign-up form error hides
            // any onboarding error, and either error holds back a pending sign-up request until it
            // is null again.
            if (viewModel.error.value != null) {
                // Binding error keeps the smart cast for the message and resource branches;
                // PasswordInvalidError and PasswordInvalidEvent both map to
                // login_password_invalid, and any other type throws NoWhenBranchMatchedException
                // during composition.
                val message = when (val error = viewModel.error.value) {
                    EmailInvalidError -> stringResource(R.string.login_email_invalid)
                    PasswordInvalidError -> stringResource(R.string.login_password_invalid)
                    PasswordInvalidEvent -> stringResource(R.string.login_password_invalid)
                    PasswordsMismatchEvent -> stringResource(R.string.passwords_not_match_error)
                    is MessageError -> error.message
                    is ResourceError -> stringResource(error.resId)
                    else -> throw NoWhenBranchMatchedException()
                }
                // While this branch stays composed, the effect restarts only when the message text
                // changes.
                LaunchedEffect(message) { showSignUpEmailMessage(scaffoldState, message, viewModel) }
            } else if (onboardingViewModel.errorMessage.value != null) {
                // Keyed on the errorMessage value, so each distinct message starts
                // showErrorSnackbarJob once while this branch stays composed.
                LaunchedEffect(onboardingViewModel.errorMessage.value) {
                    showErrorSnackbarJob(scaffoldState, onboardingViewModel)
                }
            } else if (viewModel.signUpRequested.value) {
                val email = viewModel.email.value.trim()
                val password = viewModel.password.value
                // The launched block passes its own scope (this) into signUpWithEmailJob, along
                // with navigateNextCallback, which takes a Boolean.
                onboardingViewModel.launch {
                    signUpWithEmailJob(this, onboardingViewModel, navigateNextCallback, email, password)
                }
                viewModel.signUpRequested.value = false
            }
        }
    }
    // Blocking progress dialog while either view model is busy
    if (viewModel.isLoading.value || onboardingViewModel.loading.value) {
        // NoOpCallback and the disabled back-press and outside-click dismissal keep the dialog up
        // until both loading flags are false.
        Dialog(
            onDismissRequest = NoOpCallback,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
        ) {
            CircularProgressIndicator()
        }
    }
}
