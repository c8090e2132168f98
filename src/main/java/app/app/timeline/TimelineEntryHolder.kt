/*
 * View holder that exposes the other-meal entry binding together with a measurement formatter.
 */
package app.timeline

import com.melmevio.android.databinding.LayoutOtherMealEntryBinding
import app.formatting.MeasurementFormatter
import app.binding.VariantRowBinding

class TimelineEntryHolder(
    val binding: LayoutOtherMealEntryBinding,
    val formatter: MeasurementFormatter
) : TimelineViewHolder(binding.root)
