/*
 * Renders one row of a numbered list: a number label, then a column with a heading and a body line
 * taken from labels. The index is zero-based and is shifted by one for display. Both the row and
 * the column start from a bare Modifier.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

internal class NumberedStepItem(
    private val index: Int,
    private val labels: Pair<String, String>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The 8.dp gap sits between the row's two children, the number and the column.
        val e = Arrangement.spacedBy(8.dp)
        val i = index
        val a = Modifier
        Row(a, horizontalArrangement = e) {
            // Because index is zero-based, item 0 shows "1." and item 4 shows "5.".
            val numberText = "${i + 1}."
            Text(numberText, style = MaterialTheme.typography.titleLarge)
            Column(a) {
                // The first label shares the style titleLarge with the number. The second label
                // uses style bodyMedium.
                Text(labels.first, style = MaterialTheme.typography.titleLarge)
                Text(labels.second, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
