/*
 * Maps the onboarding "more" challenges to ChallengeItems, then appends one item titled from the
 * create_your_own_experiment string.
 */
package challenge

import com.melmevio.android.R
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.shared.firebase.data.ExtendedTier

internal suspend fun loadOnboardingMoreChallenges(interactor: ChallengeInteractor): List<ChallengeItem> {
    val items = interactor.challengeDataSource.listOnboardingMoreChallenges().map {
        interactor.toChallengeItem(it)
    }.toMutableList()

    // Added after mapping, so it is always last; an empty source yields a one-item list.
    items.add(
        ChallengeItem(
            title = interactor.context.getString(R.string.create_your_own_experiment),
            imageURL = "",
            description = "",
            sequence = 0L,
            visibilityType = ExtendedTier.User
        )
    )
    return items
}
