/*
 * Stateless singleton EditProfileCommand case with no payload attached.
 */
package app.settings.di

object ShowErrorEffect: EditProfileCommand()
