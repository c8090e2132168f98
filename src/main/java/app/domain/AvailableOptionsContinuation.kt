package app.domain

import app.flow.EmptyFlow

class AvailableOptionsContinuation(
    private val interactor: CaptureInteractor
) {
    /**
     * The fetched options go straight into the EmptyFlow constructor.
     */
    suspend operator fun invoke() = interactor.captureDataSource.getAvailableOptions().let(::EmptyFlow)

}
