/*
 * Sends photoUri to repository.updateAvatar after setting LoadingState, passes the response to
 * onSaveResponse, then rebuilds EditProfileData from the recorded name and email.
 */
package app.settings.di

import android.net.Uri
import com.melmevio.android.ui.settings.editprofile.EditProfileViewModel

class PhotoUriReceivedContinuation(
    private val viewModel: EditProfileViewModel,
    private val photoUri: Uri,
) {
    suspend fun run() {
        viewModel.setState(LoadingState)

        val response = viewModel.repository.updateAvatar(photoUri)
        viewModel.onSaveResponse(response)
        viewModel.setState(
            EditProfileData(
                name = viewModel.nameWhenSavePressed,
                email = viewModel.emailWhenSavePressed,
            )
        )
    }
}
