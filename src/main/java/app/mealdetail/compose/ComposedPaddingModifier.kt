package app.mealdetail.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

// Composed modifier that pads the content by the window insets; the sides are fixed and the flags are not read
class ComposedPaddingModifier(
    applyStart: Boolean,
    applyTop: Boolean,
    applyEnd: Boolean,
    applyBottom: Boolean,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The replaceable group ties the remembered insets padding to this call site across
        // recompositions.
        composer.startReplaceableGroup(492847071)
        val windowInsets = composer.consume(LocalWindowInsets).systemBars
        // Pads by the system bars on the start, top and end. The bottom side is never padded.
        val result = modifier.padding(rememberInsetsPaddingValues(windowInsets, true, true, true, false))
        composer.endReplaceableGroup()
        return result
    }
}
