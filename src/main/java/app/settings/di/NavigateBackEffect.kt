/*
 * Another stateless singleton EditProfileCommand case, holding no fields of its own.
 */
package app.settings.di

object NavigateBackEffect: EditProfileCommand()
