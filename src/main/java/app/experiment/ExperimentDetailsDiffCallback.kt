/*
 * Diffs the detail rows for ListAdapter. Two meal rows are the same item when their urls match,
 * and any header matches any new header. Contents count as unchanged under data-class equality.
 */
package app.experiment

import androidx.recyclerview.widget.DiffUtil

object ExperimentDetailsDiffCallback : DiffUtil.ItemCallback<ExperimentDetailsItem>() {

    override fun areContentsTheSame(oldItem: ExperimentDetailsItem, newItem: ExperimentDetailsItem) =
        oldItem == newItem

    override fun areItemsTheSame(
        oldItem: ExperimentDetailsItem,
        newItem: ExperimentDetailsItem
    ) =
        when (oldItem) {
            is ExperimentDetailsMealItem -> oldItem.url == (newItem as? ExperimentDetailsMealItem)?.url
            else -> newItem is ExperimentDetailsHeaderItem
        }
}
