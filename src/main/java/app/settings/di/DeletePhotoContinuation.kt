/*
 * Removes the avatar: sets LoadingState, awaits repository.deleteAvatar, passes the response to
 * onSaveResponse, then rebuilds the state.
 */
package app.settings.di

import com.melmevio.android.ui.settings.editprofile.EditProfileViewModel

class DeletePhotoContinuation(private val viewModel: EditProfileViewModel) {
    suspend fun run() {
        viewModel.setState(LoadingState)

        val response = viewModel.repository.deleteAvatar()
        viewModel.onSaveResponse(response)
        // The rebuilt state leaves avatarUrl at its null default.
        viewModel.setState(
            EditProfileData(
                name = viewModel.nameWhenSavePressed,
                email = viewModel.emailWhenSavePressed,
            )
        )
    }
}
