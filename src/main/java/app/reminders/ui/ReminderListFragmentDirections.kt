/*
 * Builds the navigation action from the reminder list to the reminder add screen, packing an
 * optional reminder id and reminder type into the argument Bundle; the companion factory defaults
 * both to null.
 */
package app.reminders.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.melmevio.android.R
import com.melmevio.shared.firebase.data.ReminderType

import java.io.Serializable

class ReminderListFragmentDirections private constructor() {
  data class ActionRemindersListFragmentToReminderAddFragment(
    val reminderId: String?,
    val typeToCreate: ReminderType?
  ) : NavDirections {
    override val actionId: Int = R.id.action_remindersListFragment_to_reminderAddFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("reminderId", this.reminderId)
      // The runtime class of ReminderType picks the Bundle method; a null typeToCreate is still
      // stored under its key in either branch.
      if (Parcelable::class.java.isAssignableFrom(ReminderType::class.java)) {
        result.putParcelable("typeToCreate", this.typeToCreate as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ReminderType::class.java)) {
        result.putSerializable("typeToCreate", this.typeToCreate as Serializable?)
      } else {
        // Reached only if ReminderType implements neither interface, and then every read of
        // arguments throws.
        throw UnsupportedOperationException(ReminderType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      return result
    }
  }

  companion object {
    public fun actionRemindersListFragmentToReminderAddFragment(reminderId: String? = null,
        typeToCreate: ReminderType? = null): NavDirections =
        ActionRemindersListFragmentToReminderAddFragment(reminderId, typeToCreate)
  }
}
