package challenge

import com.melmevio.android.data.challenge.ChallengeItem

/**
 * Maps each pending request to a ChallengeItem in source order. An empty input gives an empty
 * list.
 */
internal suspend fun loadOnboardingFirstChallenges(interactor: challenge.ChallengeInteractor) : List<ChallengeItem> {
    return interactor.challengeDataSource.getPendingFriendRequests().map {
        interactor.toChallengeItem(it)
    }
}
