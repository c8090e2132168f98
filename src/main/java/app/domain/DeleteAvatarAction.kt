/*
 * Invoking this deletes the avatar via userInteractor's userDataSource.
 */
package app.domain

class DeleteAvatarAction(private val userInteractor: UserInteractor) {

    suspend operator fun invoke() = userInteractor.userDataSource.deleteAvatar()
}
