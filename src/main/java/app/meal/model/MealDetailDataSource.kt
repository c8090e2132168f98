/*
 * Declares the entry operations of the detail screens: creating entries and adding foods, reading
 * an entry once or as a flow, editing its fields, time, foods and Q&A answers, and deleting it.
 */
package app.meal.model

import app.model.ChallengeUserData
import app.model.Entry
import app.model.FoodEntry
import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.Reaction
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's entries as the detail screens read and write them. An entry is named by its
 * document path (or by its id among the signed-in user's entries); times are local to the device.
 */
interface MealDetailDataSource {
    /**
     * Creates an entry in the experiment that ran at the time; a food entry gets the photo
     * (imagePath, a local file or a download URL) and its thumbnail (note) as its first food, and a
     * text-only one (sendToServer) keeps its description as the food's text.
     */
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

    /** Adds a food with the photo and thumbnail to the entry; the entry takes the food's path type. */
    suspend fun addMealToEntry(
        entry: Entry,
        date: LocalDateTime,
        description: String,
        imagePath: String?,
        note: String?,
        pathType: PathType,
        sendToServer: Boolean,
    )

    /**
     * Reads the entry a single time, unlike getMealDetailFlow, which follows changes.
     */
    suspend fun getEntry(mealId: String): Entry

    /**
     * Replaces the entry's whole Q&A answer map with qaIds.
     */
    suspend fun updateQaIds(mealId: String, qaIds: Map<String, Map<String, Boolean>>)

    /** Moves the entry to the new time, and into the experiment that ran then. */
    suspend fun updateDateAndTime(entry: Entry, newDate: LocalDateTime, user: ChallengeUserData)

    /** A blank description removes it. */
    suspend fun updateDescription(mealId: String, description: String)

    /**
     * Overwrites the editable fields together; in the Firestore implementation a null subType,
     * duration or quantity clears that field.
     */
    suspend fun updateMealEntry(
        entryId: String,
        description: String,
        qaAnswers: Map<String, Map<String, Boolean>>,
        subType: ActivitySubType?,
        duration: Duration?,
        quantity: Double?,
    )

    /** Deletes the entry and its photos, and takes its meals off the experiment's counts. */
    suspend fun deleteEntry(entry: Entry)

    /**
     * Removes one food from the entry, lowers the experiment's count for its path type and queues
     * its photos for deletion.
     */
    suspend fun deleteFood(entry: Entry, foodEntry: FoodEntry)

    /**
     * Stores foodEntry's path type on the food and on the entry, moving the experiment's count
     * between path types.
     */
    suspend fun updateFood(entry: Entry, foodEntry: FoodEntry)

    /** The entry, as it changes. */
    fun getMealDetailFlow(entryPath: String): Flow<Entry>

    /** The signed-in user's reaction to the entry, or null. */
    fun getUserReaction(entryPath: String): Flow<Reaction?>

    /**
     * Stamps the entry with the current time as its last-opened date, without waiting for the
     * write.
     */
    fun touchLastOpenedDate(mealId: String)
}
