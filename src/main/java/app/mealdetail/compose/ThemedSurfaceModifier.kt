/*
 * A composable Modifier extension that pads by the navigation bar insets on the start, end and
 * bottom sides but not the top, using Accompanist's insets helpers. It reads a composition local,
 * so it can only be applied while composing.
 */
package app.mealdetail.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

val ThemedSurfaceModifier: @Composable Modifier.() -> Modifier = {
    padding(
        rememberInsetsPaddingValues(
            LocalWindowInsets.current.navigationBars,
            applyStart = true,
            applyTop = false,
            applyEnd = true,
            applyBottom = true
        )
    )
}
