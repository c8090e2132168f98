package app.onboarding2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.melmevio.android.ui.onboarding.compose.LoadedSubscriptionState
import com.melmevio.android.ui.onboarding.compose.SubscriptionState

class PagerPageContent(
    private val pages: SubscriptionState,
    private val primaryText: s2.r_2,
    private val secondaryText: s2.r_2,
) {
    /**
     * Requires pages to be a LoadedSubscriptionState, or the cast throws ClassCastException. The
     * index must be within reviews, or the lookup throws.
     */
    @Composable
    fun Content(index: Int) {

        val page = (pages as LoadedSubscriptionState).reviews[index]

        Card(
            shape = RoundedCornerShape(12.dp),
            elevation = 8.dp,
        ) {
            Column {
                val context = LocalContext.current

                // These locals take the strings from the review page through resource IDs and hide
                // the constructor fields of the same names.
                val primaryText = context.getString(page.primaryText)

                val secondaryText = context.getString(page.secondaryText)

                Text(text = primaryText)

                Text(text = secondaryText)
            }
        }
    }
}
