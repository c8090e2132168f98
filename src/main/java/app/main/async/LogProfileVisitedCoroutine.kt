/*
 * Records one analytics event through the view model's analytics manager.
 */
package app.main.async

import com.melmevio.android.ui.main.MainViewModel

class LogProfileVisitedCoroutine(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
    viewModel.analyticsManager.trackPurchaseCancel()
    }
}
