/*
 * Holds the reusable Compose pieces for the onboarding screens: back and forward icons, a themed
 * snackbar, a snackbar host and a full-size view around the inflated loader. Each public lambda
 * only forwards to a nested object's invoke, so callers get a single value they can pass as a
 * slot, such as an IconButton's content or a Scaffold's snackbarHost. The host lambda draws
 * through snackbarContent, so changing that lambda changes how every snackbar shown by this host
 * looks.
 */
package app.onboarding2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.theme.AppColors
import com.melmevio.android.R

/**
 * Composable lambdas shared by the onboarding screens.
 */
internal object OnboardingComposables3 {

    /** Back icon content for the top bar navigation button. */
    val backIconContent: @Composable () -> Unit = {
        BackIconComposable.invoke()
    }

    /**
     * Back arrow with no content description, tinted with the dark text color resource.
     */
    object BackIconComposable {
        @Composable
        operator fun invoke() {
            Icon(
                painter = painterResource(id = R.drawable.ic_nav_back),
                contentDescription = null,
                tint = colorResource(id = R.color.text_dark_2),
            )
        }
    }

    /** Snackbar in the app's colors. */
    val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
        SnackbarComposable.invoke(data)
    }

    /**
     * Material snackbar showing the data's message and action on AppColors.snackbarBackground with
     * white content.
     */
    object SnackbarComposable {
        @Composable
        operator fun invoke(data: SnackbarData) {
            Snackbar(
                snackbarData = data,
                backgroundColor = AppColors.snackbarBackground,
                contentColor = Color.White,
            )
        }
    }

    /** Snackbar host that shows [snackbarContent]. */
    val snackbarHostContent: @Composable (SnackbarHostState) -> Unit = { hostState ->
        SnackbarHostComposable.invoke(hostState)
    }

    object SnackbarHostComposable {
        @Composable
        operator fun invoke(hostState: SnackbarHostState) {
            // Shows the current snackbar from hostState, one at a time, each drawn by
            // snackbarContent.
            SnackbarHost(
                hostState = hostState,
                snackbar = snackbarContent,
            )
        }
    }

    /** Forward icon content. */
    val forwardIconContent: @Composable () -> Unit = {
        ForwardIconComposable.invoke()
    }

    object ForwardIconComposable {
        @Composable
        operator fun invoke() {
            // White forward arrow; decorative, so contentDescription is null.
            Icon(
                painter = painterResource(id = R.drawable.ic_forward),
                contentDescription = null,
                tint = Color.White,
            )
        }
    }

    /** Full-size view with the inflated full page loader. */
    val contentSection: @Composable () -> Unit = {
        ContentComposable.invoke()
    }

    object ContentComposable {
        @Composable
        operator fun invoke() {
            // Uses the Alt factory, which makes the inflated loader visible, and stretches it over
            // all available space.
            AndroidView(
                factory = InflatedViewFactoryAlt,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

}
