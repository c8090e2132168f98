/*
 * Handles a save of the entered name and email. It records both values, goes back unless the state
 * is EditProfileData, and rejects a blank name or a bad email. When a stored email differs from
 * the entered one, it sends NavigateBack. Otherwise only a changed name triggers a request, and
 * anything else goes back.
 */
package app.settings.di

import androidx.core.util.PatternsCompat
import app.ui.InvalidEmailEvent
import com.melmevio.android.ui.settings.editprofile.EditProfileViewModel

class SavePressedContinuation(
    private val viewModel: EditProfileViewModel,
    private val name: String,
    private val email: String?,
) {
    suspend fun run() {
        // These are set before any check, so every rebuilt EditProfileData uses them; a null email
        // is stored as empty.
        viewModel.nameWhenSavePressed = name
        viewModel.emailWhenSavePressed = email.orEmpty()

        val currentState = viewModel.currentState
        if (currentState !is EditProfileData) {
            viewModel.onBackPressed()
            return
        }

        if (name.isBlank()) {
            viewModel.sendEvent(EditProfileViewModel.ProfileIdle)
            return
        }

        // The name is compared untrimmed, so "a " against a stored "a" counts as a change.
        val nameChanged = name != viewModel.latestLiveDataValue.name
        // Once an email is stored, the entered one must be present and well formed
        val emailInvalid = viewModel.latestLiveDataValue.email.isNullOrBlank().not() &&
            (email.isNullOrBlank() || !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches())

        if (emailInvalid) {
            viewModel.sendEvent(InvalidEmailEvent)
            return
        }

        if (viewModel.latestLiveDataValue.email.isNullOrBlank().not() && email != viewModel.latestLiveDataValue.email) {
            viewModel.sendEvent(EditProfileViewModel.NavigateBack)
        } else {
            when {
                nameChanged -> {
                    viewModel.setState(LoadingState)
                    // The name is sent trimmed along with two nulls, while the rebuilt state keeps
                    // the untrimmed nameWhenSavePressed.
                    val response = viewModel.onSavePressedInternal(name.trim(), null, null)
                    viewModel.onEmailSaveResponse(response)
                    viewModel.setState(
                        EditProfileData(
                            name = viewModel.nameWhenSavePressed,
                            email = viewModel.emailWhenSavePressed,
                        )
                    )
                }
                else -> viewModel.onBackPressed()
            }
        }
    }
}
