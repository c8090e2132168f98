/*
 * Builds a stream of blank entry drafts for one entry type. It reads the user's measurement system
 * once, then combines the favorites-default setting with the default and user question lists, so a
 * new draft is emitted whenever any of the three flows changes. Each draft gets the current time
 * and only the visible, undeleted questions assigned to the type.
 */
package app.domain

import app.mealdetail.CreateMealDetail
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class CreateEmptyEntrySuspend(private val interactor: MealDetailInteractor,
                              private val entryType: EntryType,
                              ) {
    suspend operator fun invoke(): Flow<CreateMealDetail> {

        val measurementSystem = interactor.userDataSource.getUserMetricsSystem()

        val duration = if(entryType == EntryType.Activity) Duration.ofMinutes(30) else null

        // Liquid entries start at the second of the system's liquid quantities and other types get
        // no amount; only activities get a 30-minute duration.
        val amount = if(entryType == EntryType.Liquid) measurementSystem.getLiquidQuantities()[1] else null


         return combine(interactor.userDataSource.getUserSettings().map { it.favoritesIsDefault },
             interactor.qaDataSource.loadDefaultQAs(),
             interactor.qaDataSource.loadUserQAs()) { favorite, def, demo ->

             val firebaseQA = if (favorite) def else demo
             // Questions, and the elements inside each question, are ordered by numeric sequence.
             val visibleFirebaseQA = firebaseQA
                 .filter {entry ->
                         entry.isVisible && !entry.deleted && entryType in entry.assignedTypes
                 }
                 .sortedBy { it.sequence.toInt() }
                 .map { entry ->
                     entry.copy(
                         elements=entry.elements.sortedBy { it.sequence.toInt() },
                     )
                 }

             val now = LocalDateTime.now()

             val creationTime = now.toLocalTime()


             val formattedName = interactor.timeFormatters.formatTime(now)

             CreateMealDetail("", visibleFirebaseQA, emptyMap(), now, creationTime,
                 measurementSystem, null, duration, amount, formattedName,
                 PathType.ON)

        }

    }
}
