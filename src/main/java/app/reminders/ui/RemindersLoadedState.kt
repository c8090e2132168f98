/*
 * Wraps the loaded reminder list as a list state, with value equality based only on the list.
 */
package app.reminders.ui

class RemindersLoadedState(val list: List<ReminderItem>) : ReminderListState {
  /** The list under the name the reminder screens read. */
  val reminders: List<ReminderItem> get() = list

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemindersLoadedState) return false

    // Lists compare element by element, consistent with hashCode below.
    if (list != other.list) return false

    return true
  }

  override fun hashCode(): Int = list.hashCode()

  override fun toString(): String = "RemindersLoaded(list=$list)"
}
