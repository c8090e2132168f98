/*
 * Polls the user data source's logged-in state into a caller-supplied collector every 500 ms.
 */
package app.domain

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class AnonymousUserFlow(private val userInteractor: UserInteractor) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // Runs until the calling coroutine is cancelled, and emits the state again each round even
        // when it has not changed.
        while (currentCoroutineContext().isActive) {
            collector.emit(userInteractor.userDataSource.isLoggedIn)
            delay(500)
        }
    }
}
