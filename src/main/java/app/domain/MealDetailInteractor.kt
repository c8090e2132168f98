/*
 * Creates, edits and deletes timeline entries for the meal detail screen. Each suspend operation
 * runs on the IO dispatcher and pairs data-source writes with analytics events and crash-log
 * breadcrumbs. Creating a food entry either adds a new entry or folds the meal into the latest
 * food entry when it falls inside the user's combine window. It then may copy a camera photo into
 * the device's media store and refreshes Firestore queries. Edits and deletes first look the entry
 * up by id through the meal detail data source, and removing the only food of an entry deletes the
 * whole meal.
 */
package app.domain

import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import app.analytics.AnalyticsTracker
import app.crash.CrashReporter
import app.crash.flush
import app.data.user.UserRepository
import app.di2.EntryUtils
import dispatchers.DispatcherProvider
import app.firestore2.FirestoreQueryHelper
import app.formatting.TimeFormatters
import app.meal.model.MealDetailDataSource
import app.mealdetail.CreateMealDetail
import app.mealdetail.MealDetailLoaded
import app.model.FoodEntry
import app.reminder.isUsing24HourClock
import repository.EntryRepository
import base.UiEventWithData
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.shared.analytics.FoodAddedSource
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Hilt injects the dependencies. The internal ones stay visible within the module, so the helper
 * objects built from this instance further down can reach them.
 */
class MealDetailInteractor @Inject constructor(
    internal val mealDetailDataSource: MealDetailDataSource,
    private val challengeDataSource: app.user.data.UserRepository,
    private val timelineDataSource: EntryRepository,
    internal val userDataSource: UserRepository,
    internal val qaDataSource: app.text.EntryRepository,
    internal val timeFormatters: TimeFormatters,
    @ApplicationContext internal val context: Context,
    private val analyticsManager: AnalyticsTracker,
    internal val crashlytics: CrashReporter,
) {

    /**
     * Food entries may be merged, photographed and tracked with the combine outcome. Every other
     * type is added as a standalone entry with no image or note, and sendToServer is forced to
     * false.
     */
    suspend fun createEntry(
        entryType: EntryType,
        mealDetail: CreateMealDetail,
        sendToServer: Boolean,
        imagePath: String?,
        note: String?,
        isDraft: Boolean,
        source: FoodAddedSource,
    ) : Unit = withContext(DispatcherProvider.io) {
        crashlytics.log("before currentExperiment")
        // The device's current offset, not the offset at the entry's date, converts the local
        // entry date to UTC. That UTC instant selects the experiment attached to the entry.
        val zoneOffset: ZoneOffset = ZonedDateTime.now().offset
        val utcTime = EntryUtils.toUtc(mealDetail.date, zoneOffset)
        val user = challengeDataSource.loadActiveExperimentAtDate(utcTime)
        crashlytics.log("before isPremiumUser")
        // first() suspends until the premium flow emits, and throws if the flow completes without
        // a value.
        val isPremiumUser = userDataSource.isPremiumUser(userDataSource.getUserId()).first()

        when (entryType) {
            EntryType.Food -> {
                crashlytics.log("entryTypeToCreate == EntryType.Food")
                crashlytics.log("before loadLatestEntryOrNullCurrentUser")
                // With no earlier food entry this is null, which makes shouldCombine false below.
                val latestEntry = timelineDataSource.watchCurrentLatestEntry(EntryType.Food).firstOrNull()
                crashlytics.log("before getUserSettings")
                val userProfile = userDataSource.getUserSettings().firstOrNull()
                // Missing settings or a zero duration disable combining entirely.
                val combineMeal = userProfile?.combineMeals ?: Duration.ZERO
                crashlytics.log("after getUserSettings")
                // Combines when the new time lies strictly within the window on either side of the
                // latest entry. With the latest entry at 12:00 and a 30-minute window, 12:20 and
                // 11:40 combine. Exactly 12:30 does not, because isAfter is strict. An identical
                // timestamp combines through the minus branch.
                val shouldCombine = combineMeal != Duration.ZERO && latestEntry?.timeStamp?.let { ts ->
                    if (ts.isBefore(utcTime)) ts.plus(combineMeal).isAfter(utcTime)
                    else ts.minus(combineMeal).isBefore(utcTime)
                } ?: false
                if (!shouldCombine) {
                    mealDetailDataSource.addEntry(
                        user = user,
                        entryType = entryType,
                        timeStamp = mealDetail.date,
                        description = mealDetail.description,
                        isPremiumUser = isPremiumUser,
                        qaAnswer = mealDetail.qaAnswers,
                        subType = mealDetail.subType,
                        pathType = mealDetail.pathType,
                        duration = mealDetail.duration,
                        quantity = mealDetail.quantity,
                        imagePath = imagePath,
                        note = note,
                        sendToServer = sendToServer
                    )
                    crashlytics.log("after createEntry")
                } else {
                    // shouldCombine can only be true when latestEntry is non-null, so this let
                    // always runs in this branch.
                    latestEntry?.let { entry ->
                        mealDetailDataSource.addMealToEntry(
                            entry,
                            mealDetail.date,
                            mealDetail.description,
                            imagePath,
                            note,
                            mealDetail.pathType,
                            sendToServer
                        )
                    }
                    crashlytics.log("after addMealToEntry")
                }
                // Settings are read again here. Any failure while reading them counts as "do not
                // save", so entry creation is never aborted by this check.
                val savePhotoToMedia = source == FoodAddedSource.CAMERA &&
                    runCatching { userDataSource.getUserSettings().firstOrNull()?.cameraSavePhoto == true }
                        .getOrDefault(false)
                if (savePhotoToMedia && imagePath != null) {
                    runCatching {
                        // With inJustDecodeBounds set, decodeFile only fills in the image
                        // dimensions without allocating a bitmap. Those dimensions become the
                        // media store width and height.
                        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        BitmapFactory.decodeFile(imagePath, options)
                        val safeWidth = options.outWidth
                        val safeHeight = options.outHeight
                        val resolver = context.contentResolver
                        // The extension is swapped for .jpg, so "meal_42.tmp" becomes
                        // "meal_42.jpg". A name without a dot keeps the whole name, so "meal_42"
                        // becomes "meal_42.jpg".
                        val displayName = File(imagePath).name.substringBeforeLast(".", File(imagePath).name) + ".jpg"
                        val collection = when {
                            // From Android Q onward the primary external volume is addressed
                            // explicitly. Older versions use the legacy external images URI.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                            else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        val detail = ContentValues().apply {
                            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                            put(MediaStore.Images.Media.WIDTH, safeWidth)
                            put(MediaStore.Images.Media.HEIGHT, safeHeight)
                        }
                        // Streams the file bytes into the new media row. If insert or
                        // openOutputStream returns null, nothing is written and no error is
                        // raised. Thrown exceptions are recorded to crash reporting instead of
                        // propagating, so the entry stays saved.
                        File(imagePath).source().use { source ->
                            resolver.insert(collection, detail)?.also { uri ->
                                resolver.openOutputStream(uri)?.use { out ->
                                    out.sink().buffer().run {
                                        writeAll(source)
                                        flush()
                                    }
                                }
                            }
                        }
                    }.onFailure { crashlytics.recordException(it) }
                    crashlytics.flush()
                }
                FirestoreQueryHelper.refreshQueries(context)
                // The epoch comes from the previous food entry, not the new one. When there is no
                // previous entry it is derived from LocalDateTime.MIN.
                val lastCombinableAt = latestEntry?.timeStamp ?: LocalDateTime.MIN
                crashlytics.log("before logFoodAdded")
                // isNew is true exactly when a separate entry was created rather than merged.
                analyticsManager.trackFoodAdded(
                    isNew = !shouldCombine,
                    epoch = lastCombinableAt.toEpochSecond(ZoneOffset.UTC),
                    pathType = mealDetail.pathType,
                    source = source,
                    isDraft = isDraft,
                )
                crashlytics.log("after logFoodAdded")
            }
            else -> {
                mealDetailDataSource.addEntry(
                    user = user,
                    entryType = entryType,
                    timeStamp = mealDetail.date,
                    description = mealDetail.description,
                    isPremiumUser = isPremiumUser,
                    qaAnswer = mealDetail.qaAnswers,
                    subType = mealDetail.subType,
                    pathType = mealDetail.pathType,
                    duration = mealDetail.duration,
                    quantity = mealDetail.quantity,
                    imagePath = null,
                    note = null,
                    sendToServer = false
                )
                crashlytics.log("after else createEntry")
                // Each supported non-food type maps to one tracker call. Any other type throws
                // NotImplementedError, but only after its entry has already been added.
                when (entryType) {
                    EntryType.Liquid -> analyticsManager.trackUploadComplete()
                    EntryType.Activity -> analyticsManager.trackExportComplete()
                    EntryType.Note -> analyticsManager.trackNoteAdded()
                    EntryType.Feeling -> analyticsManager.trackProfileView()
                    else -> throw NotImplementedError()
                }
            }
        }
    }




    /**
     * The analytics event is sent only for QA sync changes. The stored QA ids are replaced in
     * every case.
     */
    suspend fun changeQAIds(
        mealId: String,
        qaIds: Map<String, Map<String, Boolean>>,
        entryDate: LocalDateTime,
        pathTypeOnDate: PathType,
        triggerFrom: String,
        previousQaName: String,
        newQaName: String,
        isQASync: Boolean,
    ) {
        withContext(DispatcherProvider.io) {
            if (isQASync) {
                analyticsManager.trackQaChanged(
                    previous = previousQaName,
                    new = newQaName,
                    epoch = entryDate.toEpochSecond(ZoneOffset.UTC),
                    pathType = pathTypeOnDate,
                    triggerFrom = triggerFrom
                )
            }
            mealDetailDataSource.updateQaIds(mealId, qaIds)
        }
    }

    /**
     * The entry is read before the update, so the analytics event carries the old timestamp and
     * path type. The experiment is chosen for the new date, using the same current-offset UTC
     * conversion as createEntry.
     */
    suspend fun updateDateAndTime(mealId: String, newDate: LocalDateTime)  {
        withContext(DispatcherProvider.io) {
            val zoneOffset: ZoneOffset = ZonedDateTime.now().offset
            val utcTime = EntryUtils.toUtc(newDate, zoneOffset)
            val user = challengeDataSource.loadActiveExperimentAtDate(utcTime)
            val entry = mealDetailDataSource.getEntry(mealId)
            analyticsManager.trackEntryUpdated(
                entry.timeStamp.toEpochSecond(ZoneOffset.UTC),
                entry.pathType,
                entry.id
            )
            mealDetailDataSource.updateDateAndTime(entry, newDate, user)
        }
    }

    /**
     * Only the description length goes to analytics, never its text.
     */
    suspend fun updateDescription(mealId: String, description: String, epoch: LocalDateTime, pathType: PathType, triggerFrom: String) {
        withContext(DispatcherProvider.io) {
            analyticsManager.trackDescriptionChanged(description.length, epoch.toEpochSecond(ZoneOffset.UTC), pathType, triggerFrom)
            mealDetailDataSource.updateDescription(mealId, description)
        }
    }

    /**
     * After deleting, queries are refreshed so lists drop the entry, and a DismissDialog event is
     * returned for the screen to close its dialog.
     */
    suspend fun deleteMeal(mealId: String): MealDetailViewModel.DismissDialog {
        return withContext(DispatcherProvider.io) {
            val entry = mealDetailDataSource.getEntry(mealId)
            mealDetailDataSource.deleteEntry(entry)
            FirestoreQueryHelper.refreshQueries(context)
            MealDetailViewModel.DismissDialog
        }
    }

    /**
     * With three foods in the entry, only foodEntry is removed and CloseScreen is returned. With
     * exactly one food, the whole meal is deleted and DismissDialog is returned. Any size other
     * than one, including zero, takes the deleteFood branch.
     */
    suspend fun deleteImage(mealId: String, foodEntry: FoodEntry): UiEventWithData {
        return withContext(DispatcherProvider.io) {
            val entry = mealDetailDataSource.getEntry(mealId)
            return@withContext if (entry.foods.size != 1) {
                mealDetailDataSource.deleteFood(entry, foodEntry)
                FirestoreQueryHelper.refreshQueries(context)
                MealDetailViewModel.CloseScreen
            } else {
                deleteMeal(mealId)
            }
        }
    }

    /**
     * @return The updated FoodEntry
     */
    suspend fun tooglePathType(mealId: String, foodEntry: FoodEntry): FoodEntry = withContext(DispatcherProvider.io) {
        val entry = mealDetailDataSource.getEntry(mealId)
        // The toggle is not symmetric. UNKNOWN goes to OFF, never to ON.
        val newPathType = when (foodEntry.pathType) {
            PathType.OFF -> PathType.ON
            PathType.ON -> PathType.OFF
            PathType.UNKNOWN-> PathType.OFF
        }
        // copy changes only pathType. The returned copy lets the caller update its state without
        // reloading the entry.
        val newFoodEntry = foodEntry.copy(pathType = newPathType)
        mealDetailDataSource.updateFood(entry, newFoodEntry)
        return@withContext newFoodEntry
    }

    /** The time of day on the device's clock. */
    internal val timeFormatter: DateTimeFormatter get() =
        if (timeFormatters.context.isUsing24HourClock()) timeFormatters.twentyFourHourFormatter else timeFormatters.twelveHourFormatter

    /**
     * These four helpers each build a callable object holding this interactor and the arguments,
     * then invoke it immediately. Their results are whatever those objects return.
     */
    suspend fun createEmptyEntrySuspend(entryType: EntryType) = CreateEmptyEntrySuspend(this, entryType)()

    suspend fun loadMealEntry(entryId: String) = LoadMealEntryContinuation(this, entryId)()

    suspend fun createTextOnlyImage(entry: CreateMealDetail) = CreateTextOnlyImageSuspend(this, entry)()

    suspend fun updateWholeEntry(entryId: String, entry: MealDetailLoaded) = UpdateWholeEntryContinuation(this, entryId, entry)()

    @Throws(IOException::class)
    fun createTempImageFile(): File {
        // mkdir returning false because the folder already exists is ignored. If the folder is
        // truly missing, createTempFile throws IOException.
        val directory = File(context.cacheDir, "meals")
        directory.mkdir()
        // createTempFile inserts a unique generated part between "meal_" and ".jpg", so repeated
        // calls never reuse a name.
        return File.createTempFile("meal_", ".jpg", directory)
    }

    /**
     * The first value uses the shared timeFormatter. The second picks the 24-hour or 12-hour
     * formatter from the device clock setting, the same choice the timeFormatter property makes.
     */
    fun formatTime(date: LocalDateTime): Pair<String, String> {
        val clockTime: String = date.format(timeFormatters.timeFormatter.value)
        val clockFormat: String = if (timeFormatters.context.isUsing24HourClock()) {
            date.format(timeFormatters.twentyFourHourFormatter)
        } else {
            date.format(timeFormatters.twelveHourFormatter)
        }
        return clockTime to clockFormat
    }

}
