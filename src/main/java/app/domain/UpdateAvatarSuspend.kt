/*
 * Sends the given avatar URI to the user data source when invoked.
 */
package app.domain

import android.net.Uri

class UpdateAvatarSuspend(
    private val interactor: UserInteractor,
    private val avatarUri: Uri
) {
    suspend operator fun invoke() = interactor.userDataSource.updateAvatar(avatarUri)
}
