package app.domain

/**
 * Passes the user id straight to loadNotificationSettingsForUser, with no mapping or filtering.
 */
internal fun UserInteractor.loadNotificationSettingsForUser(userId: String) =
  userDataSource.loadNotificationSettingsForUser(userId)
