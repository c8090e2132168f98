/*
 * Draws the onboarding greeting screen: a sticker, a title, a diary picture, a start button and,
 * depending on showLogin, a login button. On its first composition, Greeting colors the system
 * bars and clears the view model's onboarding fields, so the later steps start empty. Button
 * clicks go through action objects built from the view model and the navigation callbacks.
 * GreetingScaffold is a simpler variant with no side effects that only forwards its two callbacks
 * to plain buttons.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer as AppSpacer
import androidx.compose.ui.res.stringResource as localizedStringResource
import app.ui.components.AppButtonDefaults
import app.ui.theme.AppColors
import components.SecondaryButton
import com.google.accompanist.systemuicontroller.SystemUiController
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

/**
 * Shows the next button and, without an invite code, the login button.
 */
@Composable
fun Greeting(
    showLogin: Boolean,
    navigateToEnterNameCallback: () -> Unit,
    navigateToSignInCallback: () -> Unit,
    viewModel: OnboardingViewModel,
    systemUiController: SystemUiController,
) {
    // The key Unit never changes, so this block runs once when Greeting enters composition and not
    // on recompositions. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        systemUiController.setSystemBarsColor(AppColors.background, darkIcons = true)
        // This runs after setSystemBarsColor, so it overrides only the status bar part of that
        // call. The status bar ends up transparent while the navigation bar keeps the background
        // color.
        systemUiController.setStatusBarColor(
            Color.Transparent,
            darkIcons = true
        )

        // Start the onboarding from a clean state each time the greeting is shown
        viewModel.displayName.value = ""
        viewModel.friendCode = null
        viewModel.ready = false
        viewModel.friend.value = null
    }

    Surface {
        // fillMaxSize comes before verticalScroll, so the column fills the screen and scrolls its
        // content when it is taller than the screen.
        Column(
            modifier = Modifier
                .composed(factory = GreetingContainerModifier)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppSpacer(Modifier.height(48.dp))
            Image(
                painterResource(R.drawable.ic_melmevio_sticker),
                null,
                Modifier.size(72.dp)
            )
            AppSpacer(Modifier.height(20.5.dp))
            Text(
                text = localizedStringResource(R.string.freeTrialonboarding_distribution_lblTitle),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppColors.secondary,
                style = MaterialTheme.typography.headlineMedium
            )
            AppSpacer(Modifier.height(8.dp))
            Image(
                painterResource(R.drawable.ic_diary),
                null,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 32.dp)
            )
            AppSpacer(Modifier.height(16.dp))

            // heightIn keeps the button at least 44dp tall even when its content is shorter. The
            // padding comes after the width and height modifiers, so the drawn button is inset
            // 16dp from each side.
            Button(
                onClick = OnboardingCallbackAction(viewModel, navigateToEnterNameCallback),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 44.dp)
                    .padding(horizontal = 16.dp),
                elevation = AppButtonDefaults.elevation(),
                shape = AppButtonDefaults.shape(),
                colors = AppButtonDefaults.colors(),
                contentPadding = AppButtonDefaults.ContentPadding,
                content = FreeTrialButtons.StartButton
            )

            // The login button appears only when showLogin is false.
            if (!showLogin) {
                // The gap sits inside the condition, so hiding the login button also removes the
                // space above it.
                AppSpacer(Modifier.height(16.dp))
                SecondaryButton(
                    localizedStringResource(R.string.freeTrialonboarding_common_btnLoginTitle),
                    EnterNameLoginAction(viewModel, navigateToSignInCallback),
                    Modifier.padding(horizontal = 16.dp)
                )
            }

            // Leaves room under the last button so it does not touch the bottom edge when the
            // content scrolls.
            AppSpacer(Modifier.height(32.dp))
        }
    }
}

/**
 * Has no LaunchedEffect and no view model, so showing it neither changes the system bars nor
 * resets onboarding state. showLogin defaults to false, which means the login button is shown
 * unless the caller asks otherwise.
 */
@Composable
fun GreetingScaffold(
    modifier: Modifier = Modifier,
    showLogin: Boolean = false,
    onLogin: () -> Unit,
    onNext: () -> Unit,
) {
    Surface(modifier = modifier, color = AppColors.background) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Button(onClick = onNext) {
                Text(text = stringResource(R.string.freeTrialonboarding_distribution_btnStartTitle))
            }

            // Uses the same inverted rule as Greeting: true hides the button.
            if (!showLogin) {
                Button(onClick = onLogin) {
                    Text(text = stringResource(R.string.freeTrialonboarding_common_btnLoginTitle))
                }
            }
        }
    }
}
