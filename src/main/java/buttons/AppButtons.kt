/*
 * Wraps one composable that forwards its label, click callback and modifier, unchanged, to
 * app.ui.Button.
 */
package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.Button

/**
 * The app's text button at the size its caller gives it.
 */
object AppButtons {
    @Composable
    fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Button(onClick = onClick, text = text, modifier = modifier)
    }
}
