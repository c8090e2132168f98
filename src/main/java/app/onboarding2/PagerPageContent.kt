/*
 * Shows one review from a loaded subscription state as a card with 12dp rounded corners and 8dp
 * elevation, holding two lines of text. The review is picked by index from the reviews list, and
 * its two text ids are resolved to strings through the current Context.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.SpanStyle

class PagerPageContent(
    private val pages: SubscriptionState,
    private val primaryText: SpanStyle,
    private val secondaryText: SpanStyle,
) {
    /**
     * Requires pages to be Loaded, or the cast throws ClassCastException. The
     * index must be within reviews, or the lookup throws.
     */
    @Composable
    fun Content(index: Int) {

        val page = (pages as Loaded).reviews[index]

        Card(
            shape = RoundedCornerShape(12.dp),
            elevation = 8.dp,
        ) {
            Column {
                val context = LocalContext.current

                // page.primaryText and page.secondaryText are string resource ids; these locals
                // hide the constructor's SpanStyle fields of the same names.
                val primaryText = context.getString(page.primaryText)

                val secondaryText = context.getString(page.secondaryText)

                Text(text = primaryText)

                Text(text = secondaryText)
            }
        }
    }
}
