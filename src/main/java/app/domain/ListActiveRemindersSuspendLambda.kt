/*
 * Streams reminder lists from userDataSource and filters each emitted list down to the reminders
 * marked active.
 */
package app.domain

import com.melmevio.shared.firebase.data.Reminder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal suspend fun UserInteractor.listUserActiveReminders(): Flow<List<Reminder>> =
    userDataSource.listUserReminders().map { reminders -> reminders.filter(Reminder::active) }
