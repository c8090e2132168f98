package observer

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.model.Entry
import app.timeline.LoaderViewHolder

/**
 * Shows the timeline's loader row only while the timeline has an entry to load more after.
 */
class ExperimentDetailsObserver(private val holder: LoaderViewHolder) : Observer<Entry?> {
    override fun onChanged(value: Entry?) {
        holder.viewBinding.loaderGroup.isVisible = value != null
    }
}
