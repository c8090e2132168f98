/*
 * Hands its click, label and enabled flag unchanged to the app's own Button, which does all of the
 * drawing.
 */
package common

import androidx.compose.runtime.Composable
import app.ui.Button

/**
 * The screen's main action: a full-width button with a text.
 */
@Composable
fun ActionButton(onClick: () -> Unit, text: String, enabled: Boolean) {
    Button(onClick = onClick, text = text, enabled = enabled)
}
