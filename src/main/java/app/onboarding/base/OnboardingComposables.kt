/*
 * Holds two reusable composable lambdas for onboarding screens: one renders incoming snackbar data
 * as a Snackbar with the theme's shadow background and white text, the other embeds an inflated
 * full-page loader view that fills all available space.
 */
package app.onboarding.base

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import app.binding.FullPageLoaderBinding
import app.ui.theme.AppColors
import android.content.Context
import android.view.LayoutInflater
import android.view.View

object OnboardingComposables {
    /**
     * The composable wraps Snackbar and passes the snackbar data straight through.
     */
    val scaffoldBodyContent: @Composable (SnackbarData) -> Unit = { paddingValues: SnackbarData ->
        Snackbar(paddingValues, backgroundColor = AppColors.shadow, contentColor = Color.White)
    }

    val inflatedViewContent: @Composable () -> Unit = {
        AndroidView({ context: Context ->
            val view = FullPageLoaderBinding.inflate(LayoutInflater.from(context)).root
            // Sets the root visible explicitly, so the loader shows whatever visibility its layout
            // declares.
            view.visibility = View.VISIBLE
            view
        }, Modifier.fillMaxSize())
    }
}
