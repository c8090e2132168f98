/*
 * Composes the sign-up screen inside a Box, together with a snackbar host anchored at the bottom
 * and a dialog that cannot be dismissed. The dialog shows while the onboarding view model reports
 * loading. Each sign-up option is wired to a small callback object that captures the fragment. A
 * non-blank error message in the view model starts a coroutine effect, which gets the remembered
 * snackbar holder to work with.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding.base.OnboardingComposables
import app.onboarding.base.ThemedBackgroundModifier
import app.onboarding2.LoadingDialogDismissAction
import app.onboarding2.SignUp

/**
 * The sign-up choices, with a snackbar for the onboarding's error and a blocking loader while it
 * works.
 */
class SignUpContentScreen(
    val fragment: SignUpFragment,
) {
    @Composable
    operator fun invoke() {
        // The system UI controller is remembered, so one instance lasts across recompositions and
        // goes to the sign-up screen.
        val systemUiController = rememberSystemUiController()
        // The host state sits in a remembered MutableState, so one holder lasts across
        // recompositions. That same holder is the LaunchedEffect key below and is handed to the
        // error coroutine.
        val snackbarHostState = remember { mutableStateOf(SnackbarHostState()) }
        // Box holding the sign-up screen, the snackbar host and the loading dialog
        Box {
            // The product options and the selected index are read from the onboarding view model
            // on every recomposition of this Box.
            SignUp(
                navigateBackCallback = SignUpNavigateUp(fragment),
                navigateToSignInCallback = SignUpFragmentNavigateLambda(fragment),
                emailSignUpCallback = SignUpToEmailNavigationLambda(fragment),
                googleSingUpCallback = GoogleSignInLaunchLambda(fragment),
                seeDetailsCallback = SignUpSubmitLambda(fragment),
                systemUiController = systemUiController,
                subscriptionOptions = fragment.getOnboardingViewModel().products,
                subscriptionFormatter = fragment.analyticsLogger,
                freeTrialDays = fragment.getOnboardingViewModel().selectedIndex,
            )
            // The holder's value is read in composition. If a new SnackbarHostState is assigned,
            // the Box recomposes and the host switches to it.
            val hostState = snackbarHostState.value
            // With composed, the themed background factory runs in composition for each element
            // that uses it, so it can read composition locals.
            val snackbarModifier = Modifier.composed(factory = ThemedBackgroundModifier)
            // The host is aligned to the bottom centre of the Box and drawn after the sign-up
            // screen, so it sits above it. The third argument is the composable that draws each
            // snackbar.
            SnackbarHost(
                hostState,
                snackbarModifier.align(Alignment.BottomCenter),
                OnboardingComposables.scaffoldBodyContent,
            )
            // The dialog is part of composition only while isLoading is true. Once the flag is
            // false, the branch is skipped and the dialog leaves the screen.
            if (fragment.getOnboardingViewModel().isLoading.value) {
                // Back presses and outside taps are both disabled, so the user cannot close the
                // loader. With usePlatformDefaultWidth = false, the content sets its own width.
                Dialog(
                    LoadingDialogDismissAction,
                    DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false,
                        usePlatformDefaultWidth = false,
                    ),
                    OnboardingComposables.inflatedViewContent,
                )
            }
            // A null or blank message, such as "" or "  ", skips the effect entirely.
            val errorMessage = fragment.getOnboardingViewModel().errorMessage.value
            if (!errorMessage.isNullOrBlank()) {
                // The key is the remembered holder, which never changes. The effect therefore
                // starts once when a non-blank message appears and is cancelled when the branch
                // leaves composition. For example, message "A" followed directly by "B" runs it
                // only once, while "A", then blank, then "B" runs it twice.
                LaunchedEffect(snackbarHostState) { SignUpEmailSubmitCoroutine(fragment, snackbarHostState) }
            }
        }
    }
}
