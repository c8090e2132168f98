/*
 * Logs an analytics call, then, only when the settings state is received, emits an event showing
 * the current combine-meals duration.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel
import java.time.Duration

suspend fun combineMealsClick(viewModel: SettingsViewModel) {
    viewModel.analyticsManager.trackPurchaseComplete()
    when (val data = viewModel.stateOf()) {
        is SettingsReceived -> {
            // A missing settings object or value falls back to a zero duration, so the event is
            // still sent.
            val current = data.userSettings?.combineMeals ?: Duration.ZERO
            viewModel.sendEvent(
                SettingsViewModel.ShowDuration(current)
            )
        }
        else -> {}
    }
}
