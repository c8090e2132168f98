/*
 * Draws an outlined Material button that stretches to its parent's width and uses the app's
 * elevation and shape. The secondary color is used for both the label and the border, so the two
 * always match.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppButtonDefaults
import app.ui.theme.AppColors

/**
 * The second choice beside a screen's main action: an outlined, full-width button with a text label.
 */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().heightIn(min = 44.dp),
        elevation = AppButtonDefaults.elevation(),
        shape = AppButtonDefaults.shape(),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.secondary),
        border = BorderStroke(2.dp, AppColors.secondary),
    ) {
        Text(text)
    }
}
