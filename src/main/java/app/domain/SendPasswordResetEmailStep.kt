/*
 * Sends a password reset email for the trimmed address through the user data source and returns
 * its result.
 */
package app.domain

class SendPasswordResetEmailStep(
    private val interactor: UserInteractor,
    private val email: String,
) {
    suspend operator fun invoke() = interactor.userDataSource.sendPasswordResetEmail(email.trim())
}
