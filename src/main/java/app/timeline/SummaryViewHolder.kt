/*
 * View holder for the timeline header. It writes goal and experiment text from a TimelineHeader
 * into the binding and detaches the header LiveData's observers on unbind.
 */
package app.timeline

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemCardBinding
import app.model.TimelineHeader
import com.melmevio.android.databinding.LayoutTimelineHeaderBinding

class SummaryViewHolder(
    val binding: LayoutTimelineHeaderBinding,
    val lifecycleOwner: LifecycleOwner
) : TimelineViewHolder(binding.root), Unbindable {
    var summaryState: TimelineHeaderUi? = null

    fun onHeaderStateChanged(header: TimelineHeader?) {
        // A null header leaves the previously shown text in place.
        header ?: return
        binding.goal.text = header.goal
        // The experiment view is hidden whenever the header has no experiment.
        binding.experiment.isVisible = header.experiment != null
        binding.experiment.text = header.experiment
    }

    override fun unbind() {
        summaryState?.liveData?.removeObservers(lifecycleOwner)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
