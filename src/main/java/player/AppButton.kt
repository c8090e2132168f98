package player

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.AppButtonDefaults

/**
 * A flat pill button showing text.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = AppButtonDefaults.colors(),
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = AppButtonDefaults.shape(),
        colors = colors,
        elevation = AppButtonDefaults.elevation(),
        contentPadding = AppButtonDefaults.ContentPadding,
    ) {
        Text(text)
    }
}
