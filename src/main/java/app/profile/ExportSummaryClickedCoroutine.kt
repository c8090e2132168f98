/*
 * Exports a summary PDF for premium users and sends either the PDF or an error event. The load
 * state shows Loading while the export runs. Non-premium users get ShowAction instead, and the
 * load state is left unchanged.
 */
package app.profile

import android.accounts.NetworkErrorException
import app.ui.CloseAction
import app.ui.ShowAction
import app.ui.StringEvent
import com.melmevio.android.ui.profile.ProfileViewModel
import kotlinx.coroutines.flow.first

internal class ExportSummaryClickedCoroutine(
    private val viewModel: ProfileViewModel,
) {
    suspend operator fun invoke() {
        // Only the first value emitted by the premium flow is used.
        val isPremium = viewModel.repository.isPremiumUser().first()
        if (!isPremium) {
            viewModel.sendEvent(ShowAction)
            return
        }

        // The earlier state is saved here so that it is restored afterwards, whether it was Idle
        // or Loading.
        val previousState = viewModel.loadState
        viewModel.loadState = Loading
        val result = viewModel.repository.exportSummary()
        when {
            result.isSuccess -> {
                viewModel.sendEvent(ProfileViewModel.ShowPdf(result.getOrThrow()))
            }

            result.isFailure -> {
                when (val exception = result.exceptionOrNull()) {
                    is NetworkErrorException -> {
                        // Network failures close the screen instead of showing a message.
                        viewModel.sendUiEvent(CloseAction)
                    }
                    else -> {
                        // Other failures show the exception message, or the localized message if
                        // the first is null. If both are null, orUnexpectedError receives null.
                        viewModel.sendUiEvent(
                            StringEvent(
                                viewModel.formatter.orUnexpectedError(
                                    exception?.message ?: exception?.localizedMessage
                                )
                            )
                        )
                    }
                }
            }
        }
        viewModel.loadState = previousState
    }
}
