/*
 * Applies the shared AppButtonDefaults for shape, colours, padding and flat elevation, so it
 * matches the other buttons built from them.
 */
package app.ui.components

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app's filled button with a text label.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 44.dp),
        elevation = AppButtonDefaults.elevation(),
        shape = AppButtonDefaults.shape(),
        colors = AppButtonDefaults.colors(),
        contentPadding = AppButtonDefaults.ContentPadding,
    ) {
        Text(text)
    }
}
