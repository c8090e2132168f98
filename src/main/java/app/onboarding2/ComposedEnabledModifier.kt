package app.onboarding2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

internal class ComposedEnabledModifier(
    start: Boolean,
    top: Boolean,
    end: Boolean,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Only enabled is forwarded from the constructor: it decides the bottom edge. The result
        // is combined with the incoming modifier.
        return modifier.padding(
            rememberInsetsPaddingValues(
                LocalWindowInsets.current.systemBars,
                applyStart = true,
                applyTop = true,
                applyEnd = true,
                applyBottom = enabled,
            )
        )
    }
}
