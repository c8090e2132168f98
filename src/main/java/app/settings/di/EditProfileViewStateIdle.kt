/*
 * Data-free singleton case of EditProfileState, distinct from LoadingState and EditProfileData.
 */
package app.settings.di

object IdleState: EditProfileState()
