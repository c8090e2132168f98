package app.onboarding2

import kotlinx.coroutines.CoroutineScope

class SubscribeContinuation(
    private val sheetState: a1.g3_2,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. The work is only the call on sheetState.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.k()
    }
}
