/*
 * Sets the user status under the given key to the checked value.
 */
package app.domain

class MessageSwitchContinuation(
    private val interactor: UserInteractor,
    private val key: String,
    private val checked: Boolean
) {
    suspend operator fun invoke() = interactor.userDataSource.updateUserStatus(key, checked)
}
