package app.analytics

import androidx.camera.core.g_2
import com.melmevio.shared.analytics.FoodAddedSource
import com.melmevio.shared.firebase.data.PathType
import kotlinx.coroutines.launch
import tracking.formatFlag
import tracking.formatPathType

class AteAnalyticsManager {
    private fun logFoodAdded(
        isEdit: Boolean,
        source: FoodAddedSource,
        lastFoodTime: Long,
        isNewMeal: Boolean,
        pathType: PathType,
    ) {
        // launch returns at once, so the caller never waits for the event to be built or sent.
        scope.launch {
            // An edit gives 3 whatever the source; otherwise a camera add gives 2 and every other
            // source gives 1.
            val timestampStatus = if (isEdit) 3 else (if (source == FoodAddedSource.CAMERA) 2 else 1)
            trackEvent(
                "Food_added",
                "elapsedTime_since_lastFood" to calculateTimeSinceFoodCreation(lastFoodTime),
                "source" to source.source,
                "isNewMeal" to formatFlag(isNewMeal),
                "pathType" to formatPathType(pathType),
                "cancelled" to formatFlag(false),
                "timestamp" to g_2.E(timestampStatus),
            )
        }
    }
}
