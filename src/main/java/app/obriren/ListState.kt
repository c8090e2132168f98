/*
 * SpacerItem stands for the unloaded list; ListLoaded carries the rows.
 */
package app.obriren

/**
 * State of the custom questions list: nothing yet, or the rows to show.
 */
sealed class ListState

object SpacerItem : ListState()

data class ListLoaded(val items: List<BaseViewHolder>) : ListState()
