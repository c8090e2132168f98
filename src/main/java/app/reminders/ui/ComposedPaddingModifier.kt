package app.reminders.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import kotlin.jvm.internal.Lambda

/**
 * This lambda returns the given modifier with padding derived from the status bar insets.
 */
val ComposedPaddingModifier: @Composable Modifier.() -> Modifier = {
    val paddedModifier = padding(
        rememberInsetsPaddingValues(
            LocalWindowInsets.current.statusBars,
            applyStart = false,
            applyTop = true,
            applyEnd = false,
            applyBottom = false,
        )
    )
    paddedModifier
}
