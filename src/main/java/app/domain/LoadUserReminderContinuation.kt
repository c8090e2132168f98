/*
 * Passes the reminder id unchanged to userDataSource.loadReminder and returns its result.
 */
package app.domain

internal suspend fun UserInteractor.loadUserReminder(reminderId: String) =
  userDataSource.loadReminder(reminderId)
