package app.onboarding2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

// Keeps the greeting clear of the status and navigation bars on every edge.
internal val GreetingContainerModifier: @Composable Modifier.() -> Modifier = {
    padding(rememberInsetsPaddingValues(LocalWindowInsets.current.systemBars))
}
