/*
 * View holder for the meal entry layout, paired with a measurement formatter.
 */
package app.timeline

import com.melmevio.android.databinding.LayoutMealEntryBinding
import com.melmevio.android.R
import app.formatting.MeasurementFormatter
import app.binding.VariantCardListBinding

class TimelineItemHolder(
    val binding: LayoutMealEntryBinding, val formatter: MeasurementFormatter
) : TimelineViewHolder(binding.root) {

    /**
     * Pixel size read from the off_path_translation dimension, looked up on first access and then
     * cached.
     */
    val pathTranslation = lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.off_path_translation)
    }

}
