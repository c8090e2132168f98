package app.mealdetail.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * The meal owner's row above the meal: avatar, name and a line below it. A tap runs onClick.
 */
@Composable
fun ProfileRow(name: String, avatarUrl: String?, subtitle: String, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        CircleAvatar(avatarUrl, 40.dp)
        Spacer(Modifier.width(12.dp))
        Column {
            Text(name, color = AppColors.textColor, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, color = AppColors.hint, style = MaterialTheme.typography.bodySmall)
        }
    }
}
