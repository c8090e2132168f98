/*
 * A clickable text in the bodyLarge style with an underline added, coloured onBackground.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import app.ui.theme.AppColors

/**
 * Underlined body text that acts as a link, upper-cased unless the caller already cased it.
 */
@Composable
fun BodyLargeLinedMarketingUppercase(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    uppercase: Boolean = true,
) {
    Text(
        text = if (uppercase) text.uppercase() else text,
        modifier = modifier.clickable(onClick = onClick),
        color = AppColors.onBackground,
        style = MaterialTheme.typography.bodyLarge.copy(textDecoration = TextDecoration.Underline),
    )
}
