package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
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
        val systemUiController = rememberSystemUiController()
        val snackbarHostState = remember { mutableStateOf(SnackbarHostState()) }
        Box {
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
            SnackbarHost(
                snackbarHostState.value,
                Modifier.composed(factory = ThemedBackgroundModifier).align(Alignment.BottomCenter),
                OnboardingComposables.scaffoldBodyContent,
            )
            if (fragment.getOnboardingViewModel().loading.value) {
                // The dialog ignores back press and outside taps, so it stays until loading ends.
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
            val errorMessage = fragment.getOnboardingViewModel().errorMessage.value
            if (!errorMessage.isNullOrBlank()) {
                LaunchedEffect(snackbarHostState) { SignUpEmailSubmitCoroutine(fragment, snackbarHostState) }
            }
        }
    }
}
