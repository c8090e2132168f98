/*
 * Streams the user's food entries. As a side effect of each emission, it stores the newest food
 * timestamp in that entry, but only when the signed-in user matches the user this instance was
 * built for.
 */
package app.timeline

import app.model.Entry
import com.melmevio.shared.firebase.data.EntryType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class LatestFoodEntryCoroutine(
    private val interactor: TimelineInteractor,
    private val userId: String
) {
    operator fun invoke(): Flow<Entry> {
        return interactor.timelineDataSource
            .observeEntries(userId, EntryType.Food)
            .onEach { entry ->
                val currentUser = interactor.userDataSource.getUserId()
                if (currentUser != null && currentUser == userId) {
                    // An entry without foods yields null here, so nothing is saved for it.
                    val latestFoodTime = entry.foods.maxByOrNull { it.timeStamp }?.timeStamp
                    if (latestFoodTime != null) {
                        interactor.timelineDataSource.saveLatestFoodTime(currentUser, latestFoodTime)
                    }
                }
            }
    }
}
