/*
 * Holds private top-level composable lambdas, each created once when the file's class loads and
 * reused as is. Neither reads parameters or outside mutable state, so each one always emits the
 * same content.
 */
package app.onboarding2

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppColors
import com.melmevio.android.R

// Composable content that captures nothing and is reused as is.

private val NavIconContent: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_nav_back),
        contentDescription = null,
        tint = colorResource(R.color.text_dark_2),
    )
}

/**
 * Draws the fixed sample text in the primary colour using the headlineLarge style.
 */
private val PreviewCodeContent: @Composable () -> Unit = {
    Text(
        "ABCD-1234",
        color = AppColors.primary,
        style = MaterialTheme.typography.headlineLarge,
    )
}
