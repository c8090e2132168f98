package app.domain

import com.melmevio.shared.data.user.UserNetworkRequestResponse

class RunHouseKeepingStep(
    private val interactor: UserInteractor,
) {
    suspend operator fun invoke(): UserNetworkRequestResponse {
        // Any Throwable is logged and turned into a failed Result carrying its message.
        return try {
            interactor.userDataSource.runHouseKeeping()
        } catch (copy: Throwable) {
            logError(copy)
            UserNetworkRequestResponse.Result(false, copy.message)
        }
    }
}
