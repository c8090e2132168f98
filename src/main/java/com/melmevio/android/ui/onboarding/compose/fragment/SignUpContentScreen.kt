package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.foundation.layout.BoxChildData
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding.base.OnboardingComposables
import app.onboarding.base.ThemedBackgroundModifier
import app.onboarding2.SignUp

class SignUpContentScreen(
    val fragment: SignUpFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when (changed and 0xb) xor 2 is 0 and the composer allows skipping. For
        // example, changed = 2 may skip, while changed = 0 gives 2 and recomposes.
        if (changed and 0xb xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiState = rememberSystemUiController(composer)
            composer.startReplaceableGroup(-492369756)
            // Composer.Empty marks the first composition, so the snackbar state is created once
            // then and reused on every later recomposition.
            var rememberedState = composer.rememberedValue()
            if (rememberedState == Composer.Empty) {
                rememberedState = mutableStateOf(SnackbarHostState())
                composer.updateRememberedValue(rememberedState)
            }
            composer.endReplaceableGroup()
            val snackbarHostState = rememberedState as MutableState<SnackbarHostState>
            // Box holding the sign-up screen, the snackbar host and the loading dialog
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            val materialized = materializerOf(Modifier)
            // Fails fast when the composer's applier cannot build UI nodes.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new layout node is created only while inserting; otherwise the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = Updater<ComposeUiNode>(composer)
            // Reuse stays disabled while measure policy, density, layout direction and view
            // configuration are written to the node.
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(density, ComposeUiNode.SetDensity)
            updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            materialized(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            // Each callback wraps the fragment itself, so navigation and sign-in act on it when
            // triggered.
            SignUp(
                onNavigateUp = SignUpNavigateUp(fragment),
                onSignUpClick = SignUpFragmentNavigateLambda(fragment),
                onSignUpWithEmailClick = SignUpToEmailNavigationLambda(fragment),
                onLoginWithGoogle = GoogleSignInLaunchLambda(fragment),
                onSubmitLoginForm = SignUpSubmitLambda(fragment),
                uiState = uiState,
                products = fragment.getOnboardingViewModel().products,
                subscriptionFormatter = fragment.subscriptionFormatter,
                selectedIndex = fragment.getOnboardingViewModel().selectedIndex,
                composer = composer,
                changed = 16777216,
            )
            val hostState = snackbarHostState.value
            val snackbarModifier = Modifier.composed(factory = ThemedBackgroundModifier)
                .then(BoxChildData(Alignment.g, false, NoInspectorInfo))
            SnackbarHost(hostState, snackbarModifier, OnboardingComposables.snackbar, composer, 384, 0)
            composer.startReplaceableGroup(1149529467)
            // The dialog ignores back press and outside taps, so it closes only when isLoading
            // turns false.
            if (fragment.getOnboardingViewModel().isLoading.value) {
                Dialog(
                    LoadingDialogDismissAction,
                    DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false,
                        usePlatformDefaultWidth = false,
                    ),
                    OnboardingComposables.loadingDialogContent,
                    composer,
                    390,
                    0,
                )
            }
            composer.endReplaceableGroup()
            // A null or blank message shows nothing. The effect is keyed only on
            // snackbarHostState, so new text does not restart it while the condition stays true.
            val errorMessage = fragment.getOnboardingViewModel().errorMessage.value
            if (!errorMessage.isNullOrBlank()) {
                LaunchedEffect(snackbarHostState, SignUpEmailSubmitCoroutine(fragment, snackbarHostState, null), composer)
            }
            // Closes in reverse order of opening: the two inner groups, then the layout node, then
            // the two outer groups, matching the starts above.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }

}
