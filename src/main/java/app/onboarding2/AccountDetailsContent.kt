/*
 * Renders an account summary as a composable lambda: a row of star icons, one per unit of
 * info.count, above one text line joining the quoted email and the detail in two span styles. The
 * instance is itself the composable, so it fits any @Composable () -> Unit slot.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

class AccountDetailsContent(

    private val emailStyle: SpanStyle,
    private val detailStyle: SpanStyle,
    private val info: AccountInfo

) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        val annotated = buildAnnotatedString {
            withStyle(emailStyle) { append("\"${info.email}\"") }
            withStyle(detailStyle) { append(" - ${info.detail}") }
        }

        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // A count of 3 draws three 20dp stars 6dp apart; zero or a negative count draws
                // none, leaving an empty row but keeping the spacer.
                repeat(info.count) {
                    Icon(
                        imageVector = Icons.Rounded.Star,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFFFFC46B)
                    )
                }
            }
            Spacer(Modifier.height(6.dp))
            Text(text = annotated)
        }
    }
}
