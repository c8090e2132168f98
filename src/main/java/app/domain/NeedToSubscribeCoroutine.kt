/*
 * Combines user meta with the live premium flag and emits true only when the cached premium check
 * passes, onboarding type is 1 or 2, and the live flag is false.
 */
package app.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class NeedToSubscribeCoroutine(private val userInteractor: UserInteractor) {
    suspend operator fun invoke(): Flow<Boolean> =
        userInteractor.loadUserMeta().combine(
            userInteractor.isPremiumUser()
        ) { user, isPremium ->
            when {
                userInteractor.isPremiumCached() && user.onboardingType == 1 && !isPremium -> true
                userInteractor.isPremiumCached() && user.onboardingType == 2 && !isPremium -> true
                else -> false
            }
        }.catch {
            // Any upstream error ends the flow with one final false instead of propagating.
            emit(false)
        }
}
