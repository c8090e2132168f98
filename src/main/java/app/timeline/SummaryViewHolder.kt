package app.timeline

import androidx.lifecycle.LifecycleOwner
import app.binding.ItemCardBinding

class SummaryViewHolder(
    val binding: ItemCardBinding,
    private val lifecycleOwner: LifecycleOwner
) : TimelineViewHolder(binding.root), Unbindable {
    var summaryState: TimelineHeaderUi? = null

    /**
     * Removes every header observer tied to lifecycleOwner; does nothing while summaryState is
     * null.
     */
    override fun unbind() {
        summaryState?.liveData?.removeObservers(lifecycleOwner)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
