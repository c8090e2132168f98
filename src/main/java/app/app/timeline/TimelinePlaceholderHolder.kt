/*
 * View holder for the meal separator layout. Each experiment update goes through a new
 * ObserverHandler, and unbind does nothing, so this holder clears no observers. VIEW_TYPE is 0.
 */
package app.timeline

import androidx.lifecycle.LifecycleOwner
import app.binding.DetailPanelBinding
import app.model.ExperimentSeparator
import co.bridato.rainbowcake.internal.livedata.ObserverHandler
import com.melmevio.android.databinding.LayoutMealSeparatorBinding

class TimelinePlaceholderHolder(
    val binding: LayoutMealSeparatorBinding,
    val lifecycleOwner: LifecycleOwner
) : TimelineViewHolder(binding.root), Unbindable {

    fun onTimelineItemAdded(separator: MealSeparator, experiments: Collection<ExperimentSeparator>) =
        ObserverHandler(separator, this).onChanged(experiments)

    override fun unbind() {}

    companion object {
        const val VIEW_TYPE = 0
    }
}
