/*
 * View holder for the timeline header/footer layout; it can detach the footer LiveData's observers
 * when the row is recycled.
 */
package app.timeline

import androidx.lifecycle.LifecycleOwner
import app.binding.VariantCardBinding
import com.melmevio.android.databinding.LayoutTimelineHeaderFooterBinding

class FoodSummaryViewHolder(
    @JvmField val binding: LayoutTimelineHeaderFooterBinding,
    val lifecycleOwner: LifecycleOwner
) : TimelineViewHolder(binding.root), Unbindable {
    var summaryState: TimelineFooterUi? = null

    override fun unbind() {
        // Removes only observers tied to lifecycleOwner, and does nothing while summaryState is
        // null.
        summaryState?.footerLiveData?.removeObservers(lifecycleOwner)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
