/*
 * Copies values found in the saved state handle back into the user data source, handling each key
 * on its own and skipping any key that is absent.
 */
package app.settings.jobs

import androidx.lifecycle.SavedStateHandle
import com.melmevio.android.ui.settings.SettingsViewModel
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.time.DayOfWeek
import java.time.Duration

suspend fun savedStateRestore(
    savedStateHandle: SavedStateHandle,
    viewModel: SettingsViewModel,
) {
    savedStateHandle.get<Duration>(viewModel.combineMealsKey)?.let {
        // Minutes are truncated, so a 90-second duration is logged and stored as 1.
        viewModel.analyticsManager.trackRatingPrompt(it.toMinutes().toInt())
        viewModel.userInteractor.userDataSource.setCombineMeals(it.toMinutes())
    }

    savedStateHandle.get<Int>(viewModel.unitsOfMeasureKey)?.let {
        // Stored codes map 1 to Metric, 2 to Imperial, and any other number to Auto.
        val units = when (it) {
            1 -> UserMeasurementSystem.Metric
            2 -> UserMeasurementSystem.Imperial
            else -> UserMeasurementSystem.Auto
        }
        viewModel.userInteractor.userDataSource.setMeasurementSystem(units)
    }

    savedStateHandle.get<Int>(viewModel.beginningOfWeekKey)?.let {
        // 0 selects Sunday; every other value, such as 1 or 6, selects Monday.
        val weekDay = if (it == 0) DayOfWeek.SUNDAY else DayOfWeek.MONDAY
        viewModel.userInteractor.userDataSource.setWeekStart(weekDay)
    }
}
