package app.settings.di

/** A profile request is in progress. */
object LoadingState: EditProfileState()
