/*
 * Builds the subscription screen: a modal bottom sheet wrapping the paywall scaffold, with dialogs
 * and a snackbar layered on top. All of these are driven by SubscribeViewModel state read during
 * composition, so any change recomposes the screen. Local dialog flags live in remember so they
 * survive recomposition. Back presses close the info dialog and hide the sheet, a subscribed state
 * fires successCallback, and errors become a snackbar message. SubscribeHeader draws two disabled
 * buttons.
 */
package app.onboarding2

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.Button
import androidx.compose.foundation.layout.Spacer
import app.ui.CloseAction
import app.ui.StringEvent
import app.ui.theme.AppColors
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.systemuicontroller.SystemUiController
import com.melmevio.android.ui.onboarding.compose.OnboardingActivity
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import com.melmevio.android.R
import kotlinx.coroutines.launch

/**
 * isOnboardingActivity defaults to a type check on the provided activity. It only decides whether
 * the bottom system-bar inset is applied.
 */
@Composable
fun Subscribe(
    viewModel: SubscribeViewModel,
    onboardingViewModel: OnboardingViewModel,
    successCallback: () -> Unit,
    logoutCallback: () -> Unit,
    supportCallback: () -> Unit,
    enterCoachCodeCallback: () -> Unit,
    friendCodeIsAcceptedCallback: () -> Unit,
    activityProvider: () -> Activity,
    isOnboardingActivity: Boolean = activityProvider() is OnboardingActivity,
    systemUiController: SystemUiController
) {
    val state = viewModel.screenState.value
    val error = viewModel.error.value
    val isSubscribed = viewModel.isSubscribed.value
    val loading = viewModel.isLoading.value
    val friendCode = viewModel.friendCode.value

    // The same info flag is passed to SubscribeScaffold as loadingState, so the scaffold and the
    // dialog share one state.
    val showInfoDialog = remember { mutableStateOf(false) }
    val showLogoutDialog = remember { mutableStateOf(false) }
    val scaffoldState = rememberScaffoldState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    val scope = rememberCoroutineScope()

    // BackHandler consumes every back press while this screen is composed. A single press both
    // closes the info dialog and hides a visible sheet, if both are showing.
    BackHandler {
        if (showInfoDialog.value) {
            showInfoDialog.value = false
        }
        if (sheetState.isVisible) {
            // hide() is a suspending animation, so it runs in the remembered scope rather than in
            // the callback itself.
            scope.launch { sheetState.hide() }
        }
    }

    // Keyed on Unit, the bar colours are set once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        systemUiController.setNavigationBarColor(Color(0xFFFCF5EC), darkIcons = true)
        systemUiController.setStatusBarColor(Color(0xFFFFFAF2), darkIcons = true)
    }

    // Inside the if, the effect fires once when isSubscribed becomes true. It fires again only if
    // the flag goes false and then true again.
    if (isSubscribed) {
        LaunchedEffect(Unit) {
            successCallback()
        }
    }

    Surface(modifier = Modifier.background(AppColors.background)) {
        // composed defers building the padding until the modifier is applied, so
        // rememberInsetsPaddingValues and LocalWindowInsets run in a composable context.
        ModalBottomSheetLayout(
            sheetContent = {
                ModalSheetContent(
                    onboardingViewModel,
                    supportCallback,
                    viewModel,
                    enterCoachCodeCallback,
                    showLogoutDialog
                )
            },
            modifier = Modifier.composed {
                // Only the bottom inset depends on the hosting activity
                Modifier.padding(
                    rememberInsetsPaddingValues(
                        LocalWindowInsets.current.systemBars,
                        applyStart = true,
                        applyTop = true,
                        applyEnd = true,
                        applyBottom = isOnboardingActivity
                    )
                )
            },
            sheetState = sheetState
        ) {
            // The scaffold object is constructed and then invoked at once through the trailing ()
            // to emit its content.
            SubscribeScaffold(
                scaffoldState = scaffoldState,
                scope = scope,
                viewModel = onboardingViewModel,
                sheetState = sheetState,
                paywallState = state,
                subscribeViewModel = viewModel,
                loadingState = showInfoDialog,
                activityProvider = activityProvider
            )()
        }

        if (showInfoDialog.value) {
            AlertDialog(
                onDismissRequest = { showInfoDialog.value = false },
                confirmButton = { ClearFlagButtonContent(showInfoDialog)() },
                title = SubscriptionComposables.subscriptionDetailsContent,
                text = { SubscriptionDetailsText(state, viewModel)() }
            )
        }

        if (showLogoutDialog.value) {
            AlertDialog(
                onDismissRequest = { showLogoutDialog.value = false },
                confirmButton = { LogoutConfirmButton(showLogoutDialog, viewModel, logoutCallback) },
                dismissButton = { ComposableStateContent(showLogoutDialog)() },
                title = SubscriptionComposables.logoutDialogTitleContent,
                text = SubscriptionComposables.logoutDialogMessageContent
            )
        }

        // While loading, this dialog cannot be closed by back press or an outside tap, and
        // onDismissRequest does nothing. usePlatformDefaultWidth false lets the content choose its
        // own width.
        if (loading) {
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false
                ),
                content = SubscriptionComposables.dividerContent
            )
        }

        // Shown while the view model holds a friend code. Dismissing calls dismissFriendCode, and
        // the confirm button receives the code together with friendCodeIsAcceptedCallback.
        if (friendCode != null) {
            AlertDialog(
                onDismissRequest = { viewModel.dismissFriendCode() },
                confirmButton = {
                    SubscribeDialogContent(
                        viewModel,
                        onboardingViewModel,
                        friendCode,
                        friendCodeIsAcceptedCallback
                    )()
                },
                dismissButton = { FriendCodeDismissButton(viewModel) },
                title = SubscriptionComposables.inviteDialogTitleContent,
                text = SubscriptionComposables.inviteDialogMessageContent
            )
        }

        if (error != null) {
            // Only unexpected errors offer a retry
            val (message, canRetry) = when {
                // StringEvent supplies its own text. CloseAction, the network error, is matched by
                // equality, not by type.
                error is StringEvent -> error.text to false
                error == CloseAction -> stringResource(R.string.error_network) to false
                else -> stringResource(R.string.error_unexpected) to true
            }
            // Strings are resolved here because stringResource is composable and cannot be called
            // inside the effect's coroutine.
            val tryAgain = stringResource(R.string.try_again)
            // Keyed on message, so a new message restarts the snackbar coroutine, but recomposing
            // with the same message does not. For example, two network errors in a row show one
            // snackbar, unless the error is cleared in between.
            LaunchedEffect(message) {
                SubscribeSnackbarCoroutine(canRetry, scaffoldState, message, tryAgain, viewModel)
            }
        }
    }
}

/**
 * Two full-width 56 dp buttons separated by 16 dp. Both are disabled and have empty onClick
 * handlers, so they only display their content.
 */
@Composable
fun SubscribeHeader() {
    Button(
        onClick = {},
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth(),
        enabled = false,
        content = SubscriptionComposables.blueButtonWithIconContent
    )
    Spacer(modifier = Modifier.height(16.dp))
    Button(
        onClick = {},
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth(),
        enabled = false,
        content = SubscriptionComposables.blueButtonContent
    )
}
