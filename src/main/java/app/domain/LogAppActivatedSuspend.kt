/*
 * Records a badge-earned analytics event through the interactor's analytics manager.
 */
package app.domain

class LogAppActivatedSuspend(private val interactor: UserInteractor) {
    suspend operator fun invoke() {
        interactor.analyticsManager.trackBadgeEarned()
    }

}
