package app.meal.model

import app.model.ChallengeUserData
import app.model.Entry
import app.model.FoodEntry
import com.google.firebase.firestore.DocumentSnapshot
import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.Reaction
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's entries (meals and the other entry types) at their document paths: created,
 * read, edited and deleted, with the photos of a meal's foods.
 */
interface MealDetailDataSource {
    suspend fun addEntry(
        user: ChallengeUserData,
        entryType: EntryType,
        timeStamp: LocalDateTime,
        description: String,
        isPremiumUser: Boolean,
        qaAnswer: Map<String, Map<String, Boolean>>,
        subType: ActivitySubType?,
        pathType: PathType,
        duration: Duration?,
        quantity: Double?,
        imagePath: String?,
        note: String?,
        sendToServer: Boolean,
    )

    suspend fun addMealToEntry(
        entry: Entry,
        timeStamp: LocalDateTime,
        description: String,
        imagePath: String?,
        note: String?,
        pathType: PathType,
        sendToServer: Boolean,
    )

    suspend fun getEntry(documentPath: String): Entry

    fun getMealDetailFlow(documentPath: String): Flow<Entry>

    fun getEntryFromDocument(snapshot: DocumentSnapshot): Entry

    fun getUserReaction(documentPath: String): Flow<Reaction?>

    suspend fun updateQaIds(documentPath: String, qaIds: Map<String, Map<String, Boolean>>)

    suspend fun updateDateAndTime(entry: Entry, newDate: LocalDateTime, user: ChallengeUserData)

    suspend fun updateDescription(documentPath: String, description: String)

    suspend fun updateMealEntry(
        documentPath: String,
        description: String,
        qaAnswers: Map<String, Map<String, Boolean>>,
        subType: ActivitySubType?,
        duration: Duration?,
        quantity: Double?,
    )

    suspend fun updateFood(entry: Entry, foodEntry: FoodEntry)

    suspend fun deleteFood(entry: Entry, foodEntry: FoodEntry)

    suspend fun deleteEntry(entry: Entry)

    fun touchLastOpenedDate(documentPath: String)
}
