/*
 * Profile state holding the fields; name is required, while email and avatarUrl default to null.
 */
package app.settings.di

data class EditProfileData(
    val name: String,
    val email: String? = null,
    val avatarUrl: String? = null,
) : EditProfileState()
