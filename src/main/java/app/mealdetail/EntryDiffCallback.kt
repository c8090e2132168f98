/*
 * Diff rules for RecyclerView rows that pair a QA with a map of flags, where rows are matched by
 * QA id.
 */
package app.mealdetail

import androidx.recyclerview.widget.DiffUtil
import app.model.QA

object EntryDiffCallback : DiffUtil.ItemCallback<Pair<QA, Map<String, Boolean>>>() {

    override fun areItemsTheSame(
        oldItem: Pair<QA, Map<String, Boolean>>,
        newItem: Pair<QA, Map<String, Boolean>>,
    ): Boolean {
        return oldItem.first.id == newItem.first.id
    }

    override fun areContentsTheSame(
        oldItem: Pair<QA, Map<String, Boolean>>,
        newItem: Pair<QA, Map<String, Boolean>>,
    ): Boolean {
        // Flag values are ignored here, and only the key sets are compared.
        return oldItem.first.title == newItem.first.title && oldItem.second.keys == newItem.second.keys
    }
}
