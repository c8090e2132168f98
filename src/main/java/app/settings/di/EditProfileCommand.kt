/*
 * Sealed root of the command objects; its subclasses must share this package and module.
 */
package app.settings.di

sealed class EditProfileCommand
