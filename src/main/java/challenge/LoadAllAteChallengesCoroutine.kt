package challenge

import com.melmevio.android.data.challenge.ChallengeItem

class LoadAllAteChallengesCoroutine(
    val interactor: ChallengeInteractor
) {

    suspend fun run(): List<ChallengeItem> {
        // Each item is converted with toChallengeItem in source order. Empty input gives an empty
        // list.
        return interactor.challengeDataSource.listAllAteChallenges().map { interactor.toChallengeItem(it) }
    }
}
