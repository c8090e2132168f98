/*
 * Thin wrapper that forwards both flags and the content, in the same order, to Accompanist's
 * ProvideWindowInsets.
 */
package app.scaffold

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets

/**
 * Scaffold of the compose onboarding screens: provides the window insets to [content].
 */
@Composable
fun ScreenScaffold(
    consumeWindowInsets: Boolean,
    windowInsetsAnimationsEnabled: Boolean,
    content: @Composable () -> Unit,
) {
    ProvideWindowInsets(consumeWindowInsets, windowInsetsAnimationsEnabled, content)
}
