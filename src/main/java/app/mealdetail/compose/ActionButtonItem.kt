/*
 * Draws a full-width outlined button with a 2dp themed border, filled with NavIconContent for the
 * given holder. Clicks go straight to onClick.
 */
package app.mealdetail.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

@Composable
internal fun ActionButtonItem(context: NavButtonHolder, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 32.dp)
            .composed(factory = ThemedSurfaceModifier)
            .fillMaxWidth(),
        border = BorderStroke(2.dp, AppColors.buttonBorder)
    ) {
        NavIconContent(context)(this)
    }
}
