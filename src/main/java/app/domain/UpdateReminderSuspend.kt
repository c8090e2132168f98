/*
 * Passes the user id, notify flag, time and label unchanged to the user data source's
 * updateReminder when invoked.
 */
package app.domain

import java.time.LocalTime

class UpdateReminderSuspend(
    private val interactor: UserInteractor,
    private val userId: String,
    private val notify: Boolean,
    private val time: LocalTime,
    private val reminderLabel: String,
) {
    suspend operator fun invoke() {
        interactor.userDataSource.updateReminder(
            userId, notify, time, reminderLabel
        )
    }
}
