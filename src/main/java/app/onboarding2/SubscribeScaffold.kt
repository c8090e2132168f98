/*
 * Lays out the subscribe screen as an insets-aware Scaffold drawn over a vertical two-color
 * gradient. Each slot gets only the state it needs: the top bar takes the scope, the onboarding
 * view model and the sheet state; the bottom bar takes paywall and loading state, both view models
 * and the activity provider; the body takes the paywall state, the scope and the subscribe view
 * model.
 */
package app.onboarding2

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.google.accompanist.insets.ui.Scaffold
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import kotlinx.coroutines.CoroutineScope

internal class SubscribeScaffold(
    private val scaffoldState: ScaffoldState,
    private val scope: CoroutineScope,
    private val viewModel: OnboardingViewModel,
    private val sheetState: ModalBottomSheetState,
    private val paywallState: SubscriptionState,
    private val subscribeViewModel: SubscribeViewModel,
    private val loadingState: MutableState<Boolean>,
    private val activityProvider: () -> Activity,
) {
    @Composable
    operator fun invoke() {
        // An end point at infinite y makes Compose stretch the gradient from top to bottom over
        // whatever height the background is drawn at.
        val gradientBrush = Brush.linearGradient(
            colors = listOf(Color(0xFFFFFAF2), Color(0xFFFEFEFF)),
            start = Offset(0f, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY)
        )
        // backgroundColor is transparent so the gradient background applied through the modifier
        // stays visible; the content lambda forwards the Scaffold's PaddingValues to
        // SubscribeContentLambda.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(gradientBrush),
            scaffoldState = scaffoldState,
            topBar = { OnboardingContent(scope, viewModel, sheetState)() },
            bottomBar = { subscribeContent(paywallState, viewModel, subscribeViewModel, loadingState, activityProvider) },
            snackbarHost = SubscriptionComposables.scaffoldContent,
            backgroundColor = Color.Transparent,
            content = { SubscribeContentLambda(paywallState, scope, subscribeViewModel)(it) },
        )
    }
}
