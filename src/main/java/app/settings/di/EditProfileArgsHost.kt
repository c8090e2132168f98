/*
 * An empty class with an unnamed, empty companion object and no members.
 */
package app.settings.di

class EditProfileArgsHost {
    companion object
}
