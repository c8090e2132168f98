package app.domain

/**
 * Passes the user id straight to observeReminder, with no mapping or filtering.
 */
internal fun UserInteractor.loadNotificationSettingsForUser(userId: String) =
  userDataSource.observeReminder(userId)
