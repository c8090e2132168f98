package app.domain

/**
 * Runs the data source's fetchStreak for this user when invoked.
 */
class LifetimeAveragesSuspend(
    private val interactor: UserInteractor,
    private val userId: String,
) {
    suspend operator fun invoke() = interactor.userDataSource.fetchStreak(userId)
}
