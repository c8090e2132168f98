/*
 * Holds per-user app settings, all with defaults: automatic measurement, no photo saving, zero
 * meal-combining duration and a Monday week start.
 */
package app.model

import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.time.DayOfWeek
import java.time.Duration

data class UserSettings(
    val measurementSystem: UserMeasurementSystem = UserMeasurementSystem.Auto,
    val cameraSavePhoto: Boolean = false,
    val combineMeals: Duration = Duration.ZERO,
    val favoritesIsDefault: Boolean = false,
    val weekStartDay: DayOfWeek = DayOfWeek.MONDAY
)
