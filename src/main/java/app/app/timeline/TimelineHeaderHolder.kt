/*
 * View holder for the simple meal separator that hands each update to a new SeparatorBinder,
 * passing 0 for experiment changes and 1 for footer changes. Through Unbindable it clears
 * observers from the footer LiveData kept in liveData.
 */
package app.timeline

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding.FullPageLoaderBinding
import app.model.ExperimentSeparator
import com.melmevio.android.databinding.LayoutSimpleMealSeparatorBinding
import app.model.TimelineFooter

class TimelineHeaderHolder(
    val binding: LayoutSimpleMealSeparatorBinding,
    val lifecycleOwner: LifecycleOwner
) : TimelineViewHolder(binding.root), Unbindable {

    var liveData : LiveData<TimelineFooter>? = null

    fun onExperimentChanged(separator: SimpleMealSeparator, experiments: Collection<ExperimentSeparator>) =
        SeparatorBinder(separator, this, 0).onChanged(experiments)

    fun onFooterChanged(separator: SimpleMealSeparator, footer: TimelineFooter) =
        SeparatorBinder(separator, this, 1).onChanged(footer)

    override fun unbind() {
        // Removes every observer registered under this lifecycle owner; does nothing while
        // liveData is null.
        liveData?.removeObservers(lifecycleOwner)
    }
}
