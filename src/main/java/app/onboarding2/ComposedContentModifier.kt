package app.onboarding2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

// The flags are accepted but not read.
internal class ComposedContentModifier(
    first: Boolean,
    second: Boolean,
    third: Boolean
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Unlike ButtonColorModifier, nothing is remembered here. The ime insets are read on
        // every call.
        val themeLocal = LocalWindowInsets.current
        val resolvedModifier = modifier.padding(
            rememberInsetsPaddingValues(themeLocal.ime, applyStart = true, applyTop = false, applyEnd = true, applyBottom = true)
        )
        return resolvedModifier
    }
}
