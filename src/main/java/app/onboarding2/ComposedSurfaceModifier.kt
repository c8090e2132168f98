package app.onboarding2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

internal val ComposedSurfaceModifier: @Composable Modifier.() -> Modifier = {
    val themeLocal = LocalWindowInsets.current
    // This pads by the status bars on the top side only.
    val resolvedModifier = padding(
        rememberInsetsPaddingValues(themeLocal.statusBars, applyStart = false, applyTop = true, applyEnd = false, applyBottom = false)
    )
    resolvedModifier
}
