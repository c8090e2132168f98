package challenge

import com.melmevio.android.data.challenge.ChallengeItem

class LoadAllAteChallengesCoroutine(
    val interactor: ChallengeInteractor
) {

    suspend fun run(): List<ChallengeItem> {
        // Each item is converted with toChallengeItem in source order. Empty input gives an empty
        // list.
        // The journaling experiment (type 0, left out of listAllAteChallenges) comes first: it
        // fills the selector's top container.
        return (listOfNotNull(interactor.watchJournalingExperiment()) + interactor.challengeDataSource.listAllAteChallenges()).map { interactor.toChallengeItem(it) }
    }
}
