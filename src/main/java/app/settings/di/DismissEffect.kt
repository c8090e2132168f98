/*
 * A stateless singleton case of the sealed EditProfileCommand, carrying no data.
 */
package app.settings.di

object DismissEffect: EditProfileCommand()
