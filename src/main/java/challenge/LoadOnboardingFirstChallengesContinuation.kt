package challenge

import com.melmevio.android.data.challenge.ChallengeItem

/**
 * Maps each challenge to a ChallengeItem in source order. An empty input gives an empty
 * list.
 */
internal suspend fun loadOnboardingFirstChallenges(interactor: challenge.ChallengeInteractor) : List<ChallengeItem> {
    return interactor.challengeDataSource.listOnboardingFirstChallenges().map {
        interactor.toChallengeItem(it)
    }
}
