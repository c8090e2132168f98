package app.timeline

import app.binding.VariantRowBinding
import app.formatting.MeasurementFormatter

/**
 * Row holder keeping its binding and formatter for the timeline list.
 */
class TimelineEntryHolder(
    private val viewBinding: VariantRowBinding,
    private val timelineFormatter: MeasurementFormatter
) : TimelineViewHolder(viewBinding.root)
