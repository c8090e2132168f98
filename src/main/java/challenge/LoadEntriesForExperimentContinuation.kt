/*
 * Passes the objective straight to the data source and returns its untyped result unchanged.
 */
package challenge

internal suspend fun loadEntriesForExperiment(
    interactor: ChallengeInteractor,
    objective: String
): Any? {
    return interactor.challengeDataSource.loadEntriesForExperiment(objective)
}
