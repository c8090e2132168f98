/*
 * Removes the reminder whose id was given at construction from userDataSource when invoked.
 */
package app.domain

class DeleteReminderAction(private val userInteractor: UserInteractor, private val reminderId: String) {

    suspend operator fun invoke() {
        userInteractor.userDataSource.removeReminder(reminderId)
    }
}
