package app.domain

/**
 * Runs the data source's getLifeTimeAverages for this user when invoked.
 */
class LifetimeAveragesSuspend(
    private val interactor: UserInteractor,
    private val userId: String,
) {
    suspend operator fun invoke() = interactor.userDataSource.getLifeTimeAverages(userId)
}
