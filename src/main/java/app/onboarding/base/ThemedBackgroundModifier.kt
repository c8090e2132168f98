package app.onboarding.base

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.derivedWindowInsetsTypeOf
import com.google.accompanist.insets.rememberInsetsPaddingValues

val ThemedBackgroundModifier: @Composable Modifier.() -> Modifier = {
    val startColor = LocalWindowInsets.current.ime
    val endColor = LocalWindowInsets.current.navigationBars
    // The value is rebuilt only when one of the two inset types changes and reused otherwise.
    val value = remember(startColor, endColor) { derivedWindowInsetsTypeOf(startColor, endColor) }
    padding(rememberInsetsPaddingValues(value, applyStart = true, applyTop = false, applyEnd = true, applyBottom = true))
}
