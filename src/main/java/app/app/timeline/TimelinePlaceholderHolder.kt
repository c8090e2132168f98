package app.timeline

import androidx.lifecycle.LifecycleOwner
import app.binding.DetailPanelBinding

class TimelinePlaceholderHolder(
    private val viewBinding: DetailPanelBinding,
    private val lifecycleOwner: LifecycleOwner
) : TimelineViewHolder(viewBinding.root), Unbindable {

    /**
     * Nothing is observed here, so unbinding has nothing to release.
     */
    override fun unbind() {}

    companion object {
        const val VIEW_TYPE = 0
    }
}
