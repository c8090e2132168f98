/*
 * Creates a food entry from a captured or chosen image. It takes the first draft from the
 * blank-entry flow on the IO dispatcher and stamps it with the given description, time and path
 * type. It then hands the draft to the interactor's createEntry. Breadcrumb logs surround each
 * step, so a crash report shows how far creation got.
 */
package app.domain

import android.net.Uri
import com.melmevio.shared.analytics.FoodAddedSource
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import dispatchers.DispatcherProvider
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class CreateMealEntrySuspend(private val interactor: MealDetailInteractor,
    private val description: String?,
    private val time: LocalDateTime,
    private val syncStatus: PathType,
    private val source: FoodAddedSource,
    private val imageUri: Uri,
    private val thumbnailUri: Uri?,
    private val isRecorded: Boolean,) {
    suspend operator fun invoke() {
        interactor.crashlytics.log("before createEmptyEntry")
        // first() stops collecting after one draft, so later changes to settings or questions do
        // not create further entries.
        val newEntry = withContext(DispatcherProvider.io) {
            //Create an empty meal entry
            CreateEmptyEntrySuspend(interactor = interactor,
                entryType = EntryType.Food).invoke()
        }.first()

        val updatedNewEntry = newEntry.copy(description = description ?: "",
            date = time,
            creationTime = time.toLocalTime(),
            pathType = syncStatus
        )

        interactor.crashlytics.log("after createEmptyEntry")

        val isTextOnly = source == FoodAddedSource.TEXT_ONLY

        if(!isTextOnly) {
            interactor.crashlytics.log("before createEntry isNotTextOnly")
            // Favorites pass both URIs as strings; other sources pass the image's file path as
            // both the image and the note.
            val (imagePath, thumbnailPath) = when (source) {
                FoodAddedSource.FAVORITE -> imageUri.toString() to thumbnailUri.toString()
                else -> imageUri.path to imageUri.path
            }

            // sendToServer copies isTextOnly, so it is false in this branch; isRecorded is passed
            // as the draft flag.
            interactor.createEntry(
                entryType = EntryType.Food,
                mealDetail = updatedNewEntry,
                sendToServer = isTextOnly,
                imagePath = imagePath,
                note = thumbnailPath,
                isDraft = isRecorded,
                source = source
            )
            interactor.crashlytics.log("after createEntry isNotTextOnly")
        } else{
            interactor.crashlytics.log("before createEntry isTextOnly")
            // The text-only branch requires a thumbnail URI and passes its path as the note.
            interactor.createEntry(
                entryType = EntryType.Food,
                mealDetail = updatedNewEntry,
                sendToServer = isTextOnly,
                imagePath = imageUri.path,
                note = thumbnailUri!!.path,
                isDraft = isRecorded,
                source = source
            )
            interactor.crashlytics.log("after createEntry isTextOnly")
        }
    }
}
