/*
 * Saves with an entered password: it sets LoadingState, awaits onSavePressedInternal with
 * currentPassword, newPassword and password, hands the result to onEmailSaveResponse, then
 * rebuilds EditProfileData from the recorded name and email.
 */
package app.settings.di

import com.melmevio.android.ui.settings.editprofile.EditProfileViewModel

class OnPasswordEnteredContinuation(
    private val password: String?,
    private val viewModel: EditProfileViewModel,
    private val currentPassword: String,
    private val newPassword: String,
) {
    suspend fun run() {
        // A null or blank password only sends the Loading event and makes no request.
        if (password.isNullOrBlank()) {
            viewModel.sendEvent(EditProfileViewModel.Loading)
            return
        }
        viewModel.setState(LoadingState)
        val response = viewModel.onSavePressedInternal(currentPassword, newPassword, password)
        viewModel.onEmailSaveResponse(response)
        viewModel.setState(
            EditProfileData(
                name = viewModel.nameWhenSavePressed,
                email = viewModel.emailWhenSavePressed,
            )
        )
    }
}
