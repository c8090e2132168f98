/*
 * Places the reminders LazyColumn inside the Scaffold body and applies the Scaffold's reported
 * padding as an outer modifier.
 */
package app.reminders.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melmevio.android.ui.reminders.RemindersListViewModel
import kotlin.jvm.internal.Lambda

class RemindersListScaffoldContent(
    val listState: State<ReminderListState>,
    val model: RemindersListViewModel
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // The outer padding keeps rows clear of the bars, while the separate 16 dp bottom content
        // padding adds space after the last item inside the scrolling area.
        LazyColumn(
            Modifier.padding(contentPadding),
            contentPadding = PaddingValues(bottom = 16.0f.dp),
            content = RemindersListLazyColumnContent(listState, model),
        )
    }
}
