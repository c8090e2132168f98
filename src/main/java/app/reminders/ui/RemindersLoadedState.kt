package app.reminders.ui

/**
 * Equality and hash follow the list contents, so two loads with equal items compare equal.
 */
class RemindersLoadedState(val reminders: List<ReminderItem>) : ReminderListState {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemindersLoadedState) return false

    if (reminders != other.reminders) return false

    return true
  }

  override fun hashCode(): Int = reminders.hashCode()

  override fun toString(): String = "RemindersLoaded(reminders=$reminders)"
}
