/*
 * Builds one day's summary for the current user from the timeline entries inside the given time
 * window. After one suspending load of the entries, it starts async tasks in the caller's scope
 * for food images, fasting time, average meal spacing, on-path share, liquid and activity totals,
 * and note rows. Meanwhile it loads the question sets in sequence. Every task reads the same lazy
 * food sequence, which filters the entries again each time it is consumed. The results are awaited
 * and turned into formatted strings in DataLoaded and DailyStat.
 */
package app.domain

import com.melmevio.android.R
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.QuestionsType
import app.torlevan.DailyStat
import app.torlevan.DataLoaded
import app.torlevan.NoteEntry
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import app.firestore2.resolveImageUrl

/**
 * Keeps no state between calls, so each call to load reads the user id, entries and question sets
 * again.
 */
class TorleVanLoadCoroutine(
    private val interactor: AppDataSources,
    private val startTime: LocalDateTime,
    private val endTime: LocalDateTime,
    private val day: LocalDate,
) {

    suspend fun load(scope: CoroutineScope): DataLoaded {

        // Only the first emitted user id is used, and the call suspends until one arrives.
        val username = interactor.userDataSource.currentUserId().first()
        val data = interactor.timelineDataSource.loadEntriesOnDay(username, startTime, endTime, day)

        // This is a lazy Sequence, so each any, take, count, firstOrNull and lastOrNull below runs
        // the type filter over data again.
        val food = data.asSequence()
            .filter { it.type == EntryType.Food }

        val deferredImages = scope.async {
            // entries whose first food has no image URLs get one resolved
            val imageEntries = if (food.any { it.foods.first().urlLarge.isBlank() && it.foods.first().urlSmall.isBlank() }) {
                // At most eight food entries are kept, in load order, and only these get URLs
                // resolved.
                val imageEntries = food
                    .take(8)
                    .toMutableList()

                val iterator = imageEntries.listIterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val item = entry.foods.first()
                    if (item.urlLarge.isBlank() && item.urlSmall.isBlank()) {
                        // The resolved URL is stored as urlLarge, and urlSmall stays blank.
                        val url = resolveImageUrl(
                            item,
                            false,
                            interactor.imageTaskDao,
                            entry.documentPath,
                        )

                        // The copy keeps only the first food, so any other foods of that entry do
                        // not appear in the image list.
                        val newEntry = entry.copy(
                            foods = listOf(item.copy(urlLarge = url))
                        )
                        // set replaces the element in place, so the list keeps its order.
                        iterator.set(newEntry)
                    }
                }

                imageEntries

            } else {
                food.take(8).toList()
            }

            imageEntries
        }

        val deferredFasting = scope.async {
            // The fasting result is null when the day has no food.
            val first = food.firstOrNull() ?: return@async null
            // get fasting
            val fastingStart =
                interactor.timelineDataSource.loadFastingEntryForEntry(username, first)

            fastingStart?.let {
                // Fasting runs from the stored fasting start to the first meal of the day. It is
                // null when there is no food or no start.
                Duration.between(it.timeStamp, first.timeStamp)
            }
        }

        val deferredFrequency = scope.async {
            val start = food.firstOrNull()
            val end = food.lastOrNull()

            // With one meal, start equals end and the spacing is zero.
            val duration = if (start != null && end != null && start != end) {
                // This is the mean gap between the first and last meal, with the seconds truncated
                // by integer division. For example, meals at 08:00 and 20:00 with four meals in
                // total give 43200 / 3 = 14400 s, which is 4 h.
                Duration.ofSeconds(Duration.between(start.timeStamp, end.timeStamp).seconds / (food.count() - 1))
            } else {
                Duration.ZERO
            }

            duration
        }

        // Gives the share of food entries whose path is ON, rounded to a whole percent. For
        // example, 3 of 4 gives 75. With no food, the divisor is clamped to 1, so the result is 0,
        // not NaN.
        val deferredOnPathPercent = scope.async {
            val onPathCount = food
                .filter { it.pathType == PathType.ON }
                .count()

            ((onPathCount / food.count().toDouble().run { if (this < 1.0) 1.0 else this }) * 100).roundToInt()
        }

        // Every liquid entry must have a subType, or !! throws. A null quantity counts as 0, and
        // the metric system is read again for each group.
        val deferredLiquidSums = scope.async {
            data
                .filter { it.type == EntryType.Liquid }
                .groupBy { it.subType!! }
                .map { (subType, liquids) ->
                    val value = liquids.sumOf { it.quantity ?: 0.0 }
                    subType to interactor.formatter.formatVolume(
                        value,
                        interactor.userDataSource.getUserMetricsSystem()
                    )
                }
        }

        val activity = scope.async {
            val activities = data
                .filter { it.type == EntryType.Activity }
                .groupBy { it.subType!! }
                .map { (subType, activities) ->
                    val duration = activities.sumOf { it.duration?.seconds ?: 0L }
                    subType to interactor.formatter.formatSeconds(duration)

                }

            activities
        }

        // Each question set is loaded only when a feeling entry of that kind exists. Both loads
        // finish before deferredNotes starts, because that task captures their results.
        val feelingDefaultEntries = data
            .any { it.type == EntryType.Feeling && it.questionType == QuestionsType.DEFAULT }

        val defaultFeelings = if (feelingDefaultEntries) {
            interactor.qaDataSource.loadDefaultQAs().first()
                .sortedBy { it.sequence.toInt() }
        }
        else {
            emptyList()
        }

        val feelingCustomEntries = data
            .any { it.type == EntryType.Feeling && it.questionType == QuestionsType.CUSTOM }

        val customFeelings = if (feelingCustomEntries) {
            interactor.qaDataSource.loadUserQAs().first()
                .sortedBy { it.sequence.toInt() }
        }
        else {
            emptyList()
        }

        val deferredNotes = scope.async {
            // Any entry with a non-blank description also gets a note row, including food, liquid
            // and activity entries.
            data.filter { it.type == EntryType.Feeling || it.type == EntryType.Note || it.description.isNotBlank() }
                .map { entry ->
                    val title = if (entry.type == EntryType.Feeling) {
                        // The when has no else branch, so questionType must be DEFAULT or CUSTOM.
                        val feelings = when (entry.questionType) {
                            QuestionsType.DEFAULT -> defaultFeelings
                            QuestionsType.CUSTOM -> customFeelings
                        }

                        // answers of the entry that are checked
                        val qasTitle = feelings
                            .filter { entry.qaIds.containsKey(it.id) }
                            .flatMap { qa ->
                                qa.elements.filter { element ->
                                    entry.qaIds[qa.id]!!.filter { it.value }.keys.contains(element.id)
                                }
                            }
                            .joinToString(", ") { it.name }

                        // The title lists the answers marked true in qaIds for each question
                        // the entry answered, joined by commas.
                        interactor.formatter.formatFeelingTitle(entry.creationTime, qasTitle)
                    }
                    else {
                        interactor.formatter.formatNoteTitle(entry.creationTime, entry.type, entry.subType)
                    }

                    // Types that are not listed, such as Food, fall back to the meal color.
                    val color = when (entry.type) {
                        EntryType.Liquid -> R.color.liquid_blue
                        EntryType.Activity -> R.color.activity_pink
                        EntryType.Note -> R.color.note_yellow
                        EntryType.Feeling -> R.color.feeling_red
                        else -> R.color.meal_orange
                    }

                    // Food notes resolve their own image with the flag set to true, separately
                    // from the image list above.
                    val image = if (entry.type == EntryType.Food) {
                        resolveImageUrl(
                            entry.foods.first(),
                            true,
                            interactor.imageTaskDao,
                            entry.documentPath,
                        )
                    }
                    else {
                        ""
                    }

                    NoteEntry(
                        entry.documentPath,
                        title,
                        color,
                        entry.description,
                        image
                    )
                }
        }

        val formattedDate = day.format(interactor.formatter.dayFormat)
        val subTitle = day.format(interactor.formatter.dateFormat)
        val montageFormattedSubtitle = day.format(interactor.formatter.montageDateFormat)

        // If any task failed, its await rethrows the failure here. The order of the awaits does
        // not change the results.
        val images = deferredImages.await()
        val notes = deferredNotes.await()
        val onPathPercent = deferredOnPathPercent.await()
        val frequency = deferredFrequency.await()
        val fasting = deferredFasting.await()
        // Counting the sequence runs the food filter again over all entries.
        val mealsCount = food.count()
        val liquid = deferredLiquidSums.await()
        val activitySums = activity.await()

        // A zero on-path percent and a zero meal count are shown as empty strings rather than "0%"
        // or "0".
        return DataLoaded(
            formattedDate,
            subTitle,
            montageFormattedSubtitle,
            images,
            notes,
            DailyStat(
                onPathPercent = if (onPathPercent == 0) "" else "$onPathPercent%",
                frequency = interactor.formatter.formatFrequency(frequency),
                fasting = interactor.formatter.formatDuration(fasting),
                mealsCount = if (mealsCount != 0) mealsCount.toString() else "",
                liquidSums = liquid,
                activitySums = activitySums,
            ),
        )
    }
}
