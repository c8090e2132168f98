package app.domain

import kotlinx.coroutines.flow.flowOf

class AvailableOptionsContinuation(
    private val interactor: MealPhotoCapture
) {
    /**
     * The fetched options are emitted once, as they are.
     */
    suspend operator fun invoke() = interactor.captureDataSource.entryTypes.let { flowOf(it) }

}
