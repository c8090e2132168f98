/*
 * Supplies a composable modifier extension that pads its receiver on the start, end and bottom
 * edges by the keyboard and navigation bar insets merged into one inset type. The top edge is
 * never padded, and the padding values come from rememberInsetsPaddingValues on the merged type.
 */
package app.onboarding2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.derivedWindowInsetsTypeOf
import com.google.accompanist.insets.rememberInsetsPaddingValues

internal val ButtonColorModifier: @Composable Modifier.() -> Modifier = {
    val themeLocal = LocalWindowInsets.current
    val customColors = themeLocal.ime
    val otherColors = themeLocal.navigationBars
    // The combined insets are rebuilt only when either inset type changes. Otherwise the
    // remembered value is reused.
    val colors = remember(customColors, otherColors) { derivedWindowInsetsTypeOf(customColors, otherColors) }
    padding(rememberInsetsPaddingValues(colors, applyStart = true, applyTop = false, applyEnd = true, applyBottom = true))
}
