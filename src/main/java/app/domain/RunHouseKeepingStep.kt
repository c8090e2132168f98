/*
 * Runs housekeeping on the user data source and turns any thrown error into a failed response
 * instead of propagating it.
 */
package app.domain

import com.melmevio.shared.data.user.UserNetworkRequestResponse
import logging.AppLogger

class RunHouseKeepingStep(
    private val interactor: UserInteractor,
) {
    suspend operator fun invoke(): UserNetworkRequestResponse {
        return try {
            interactor.userDataSource.runHouseKeeping()
        } catch (copy: Throwable) {
            AppLogger.logError(copy)
            UserNetworkRequestResponse.Result(false, copy.message)
        }
    }
}
