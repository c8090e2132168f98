/*
 * Tells the list differ whether two timeline rows are the same row and whether their shown data
 * changed. Both checks first reject rows of different classes. Meals are matched by entry id and
 * count as unchanged when time, foods, path type and comment flag agree; other rows fall back to
 * equality.
 */
package app.timeline

import androidx.recyclerview.widget.DiffUtil

object TimelineDiffCallback : DiffUtil.ItemCallback<TimelineListItem>() {
    override fun areContentsTheSame(oldItem: TimelineListItem, newItem: TimelineListItem): Boolean {
        return when {
            oldItem::class != newItem::class -> false
            oldItem is Meal -> {
                val oldMeal = oldItem as Meal
                val newMeal = newItem as Meal

                newMeal.elapsedTime == oldMeal.elapsedTime &&
                        newMeal.entry.timeStamp == oldMeal.entry.timeStamp &&
                        newMeal.entry.foods.map { it.id } == oldMeal.entry.foods.map { it.id } &&
                        newMeal.entry.pathType == oldMeal.entry.pathType &&
                        newMeal.entry.isCommentNewer == oldMeal.entry.isCommentNewer
            }
            else -> oldItem == newItem
        }
    }

    override fun areItemsTheSame(oldItem: TimelineListItem, newItem: TimelineListItem): Boolean {
        return when {
            oldItem::class != newItem::class -> false
            oldItem is Meal -> {
                val oldMeal = oldItem as Meal
                val newMeal = newItem as? Meal
                oldMeal.entry.id == newMeal?.entry?.id
            }
            // Any two rows of this class count as the same row, so a change reaches the screen
            // only through areContentsTheSame.
            oldItem is MealSeparator -> true
            oldItem is SimpleMealSeparator -> {
                oldItem == newItem &&
                        oldItem.hasExperiment() == (newItem as SimpleMealSeparator).hasExperiment()
            }
            oldItem is TimelineHeaderUi -> true
            oldItem is TimelineFooterUi -> true
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
