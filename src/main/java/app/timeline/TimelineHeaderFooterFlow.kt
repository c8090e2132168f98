/*
 * Wraps a paged timeline flow so that each page snapshot it collects gets a header row before it
 * and a footer row after it, then passes the result on. Both rows take live data from the view
 * model, so they can refresh without a new snapshot.
 */
package app.timeline

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertFooterItem
import androidx.paging.insertHeaderItem
import com.melmevio.android.ui.timeline.TimelineViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimelineHeaderFooterFlow(
    private val source: Flow<PagingData<TimelineListItem>>,
    private val viewModel: TimelineViewModel,
) : Flow<PagingData<TimelineListItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<TimelineListItem>>) {
        source.collect { pagingData ->
            val header = TimelineHeaderUi(viewModel.mappedEntriesLiveData)
            val pagingDataWithHeader = pagingData.insertHeaderItem(
                TerminalSeparatorType.FULLY_COMPLETE,
                header,
            )
            val footer = TimelineFooterUi(viewModel.pagingFlow)
            val pagingDataWithFooter =
                pagingDataWithHeader.insertFooterItem(TerminalSeparatorType.FULLY_COMPLETE, footer)
            collector.emit(pagingDataWithFooter)
        }
    }
}
