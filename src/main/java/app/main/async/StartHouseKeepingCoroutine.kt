/*
 * Runs the housekeeping request and maps its response to a view model state. An Empty response or
 * a failed Result becomes HouseKeepingError, and a successful Result becomes RefreshAction. The
 * numbered logs mark the points before the request, after it, and after the state update.
 */
package app.main.async

import com.melmevio.android.ui.main.MainViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import logging.AppLogger

class StartHouseKeepingCoroutine(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
        AppLogger.i("startHouseKeeping() 1")

        val responseEither = viewModel.houseKeepingRepository.runHouseKeeping()

        AppLogger.i("startHouseKeeping() 2")

        when (responseEither) {
            // Empty carries no error code, so the error state gets null.
            UserNetworkRequestResponse.Empty -> {
                viewModel.updateState(MainViewModel.HouseKeepingError(errorCode = null))
            }
            is UserNetworkRequestResponse.Result -> {
                when (responseEither.success) {
                    false -> {
                        viewModel.updateState(
                            MainViewModel.HouseKeepingError(
                                errorCode = responseEither.errorCode
                            )
                        )
                    }
                    true -> viewModel.updateState(MainViewModel.RefreshAction)
                }
            }
        }

        AppLogger.i("startHouseKeeping() 3")
    }
}
