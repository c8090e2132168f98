/*
 * Draws a Material 3 Button whose elevation, shape, colors and content padding all come from
 * AppButtonDefaults, with the label as its only content. A minimum height of 44 dp is chained
 * after the caller's modifier, and enabled is passed through unchanged.
 */
package button

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppButtonDefaults

/**
 * The main action of a screen: a filled button with a text label.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 44.dp),
        enabled = enabled,
        elevation = AppButtonDefaults.elevation(),
        shape = AppButtonDefaults.shape(),
        colors = AppButtonDefaults.colors(),
        contentPadding = AppButtonDefaults.ContentPadding,
    ) {
        Text(text)
    }
}
