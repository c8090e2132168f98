/*
 * Holds shared composables. emptyBox draws nothing, so a sized modifier turns it into a spacer.
 */
package app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposeViews {
    /**
     * An empty box that only takes up the space its modifier gives it.
     */
    @Composable
    fun emptyBox(modifier: Modifier) {
        Box(modifier)
    }
}
