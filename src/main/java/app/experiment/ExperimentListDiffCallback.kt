/*
 * Diffs previous-experiment rows for a ListAdapter. Rows with an equal documentId are the same
 * item, and their contents are unchanged only when equals holds.
 */
package app.experiment

import androidx.recyclerview.widget.DiffUtil
import app.batch.PreviousExperimentUIItem

object ExperimentListDiffCallback : DiffUtil.ItemCallback<PreviousExperimentUIItem>() {
    override fun areContentsTheSame(
        oldItem: PreviousExperimentUIItem,
        newItem: PreviousExperimentUIItem
    ) = oldItem == newItem
    override fun areItemsTheSame(
        oldItem: PreviousExperimentUIItem,
        newItem: PreviousExperimentUIItem
    ) = oldItem.documentId == newItem.documentId
}
