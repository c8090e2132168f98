package app.mealdetail.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

// Composed modifier that pads the content by the window insets; the sides are fixed and the flags are not read
class ComposedPaddingModifier(
    applyStart: Boolean,
    applyTop: Boolean,
    applyEnd: Boolean,
    applyBottom: Boolean,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val windowInsets = LocalWindowInsets.current.systemBars
        // Pads by the system bars on the start, top and end. The bottom side is never padded.
        return modifier.padding(rememberInsetsPaddingValues(windowInsets, true, true, true, false))
    }
}
