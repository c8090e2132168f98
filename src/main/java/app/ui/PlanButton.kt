/*
 * Wraps a material3 outlined button so that every plan shares the app's pill shape and one colour.
 * The caller supplies the plan's text or other content, which is laid out in a centred column
 * inside the button.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppButtonDefaults
import app.ui.theme.AppColors

/**
 * One subscription plan on the paywall: a dark button whose content, stacked and centred,
 * describes the plan.
 */
@Composable
fun PlanButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = AppButtonDefaults.shape(),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = AppColors.secondary),
        border = BorderStroke(2.dp, AppColors.secondary),
    ) {
        // The caller's content runs in ColumnScope, so it can use column-only modifiers such as
        // weight or align.
        Column(horizontalAlignment = Alignment.CenterHorizontally, content = content)
    }
}
