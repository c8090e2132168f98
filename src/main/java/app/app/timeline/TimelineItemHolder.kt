package app.timeline

import app.binding.VariantCardListBinding
import com.melmevio.android.R
import app.formatting.MeasurementFormatter

class TimelineItemHolder(
    private val viewBinding: VariantCardListBinding, private val timelineFormatter: MeasurementFormatter
) : TimelineViewHolder(viewBinding.root) {

    /**
     * Computed on first use and then cached, so resources are read at most once per holder.
     */
    val pathTranslation = lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.off_path_translation)
    }

}
