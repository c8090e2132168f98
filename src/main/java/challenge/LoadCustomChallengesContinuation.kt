/*
 * Loads all custom challenges and maps each through toChallengeItem, keeping the data source's
 * order.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem

internal suspend fun loadCustomChallenges(interactor: challenge.ChallengeInteractor) : List<ChallengeItem> {
    return interactor.challengeDataSource.listAllCustomChallenges().map { interactor.toChallengeItem(it) }
}
