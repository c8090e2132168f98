/*
 * Sealed root of the states; IdleState, LoadingState and EditProfileData extend it.
 */
package app.settings.di

sealed class EditProfileState
