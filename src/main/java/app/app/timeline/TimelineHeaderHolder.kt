package app.timeline

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding.FullPageLoaderBinding
import app.model.TimelineFooter

class TimelineHeaderHolder(
    private val viewBinding: FullPageLoaderBinding,
    private val lifecycleOwner: LifecycleOwner
) : TimelineViewHolder(viewBinding.root), Unbindable {

    var liveData : LiveData<TimelineFooter>? = null

    /**
     * Drops every observer this owner registered on the current live data; null means nothing set.
     */
    override fun unbind() {
        liveData?.removeObservers(lifecycleOwner)
    }
}
