/*
 * Re-emits each upstream PagingData of Firestore snapshots as PagingData of Meal, mapping every
 * item through a PagerItemMapper bound to the view model. A new mapper is created for each emitted
 * PagingData.
 */
package app.timeline

import androidx.paging.PagingData
import androidx.paging.map
import com.google.firebase.firestore.DocumentSnapshot
import com.melmevio.android.ui.timeline.PagerItemMapper
import com.melmevio.android.ui.timeline.TimelineViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagerFlow(
    private val upstream: Flow<PagingData<DocumentSnapshot>>,
    private val viewModel: TimelineViewModel
) : Flow<PagingData<Meal>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Meal>>) {
        upstream.collect {
            collector.emit(it.map(PagerItemMapper(viewModel)::map))
        }
    }
}
