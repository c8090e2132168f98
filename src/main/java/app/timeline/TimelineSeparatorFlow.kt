/*
 * Turns paged meals into timeline rows by inserting separators between neighbours in every
 * snapshot collected from the source. A pager function backed by the view model chooses each
 * separator.
 */
package app.timeline

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.melmevio.android.ui.timeline.TimelinePagerFunction
import com.melmevio.android.ui.timeline.TimelineViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimelineSeparatorFlow(
    private val source: Flow<PagingData<Meal>>,
    private val viewModel: TimelineViewModel,
) : Flow<PagingData<TimelineListItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<TimelineListItem>>) {
        source.collect { pagingData ->
            val pagingDataWithSeparators = pagingData.insertSeparators(generator = TimelinePagerFunction(viewModel)::invoke)
            collector.emit(pagingDataWithSeparators)
        }
    }
}
