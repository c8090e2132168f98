/*
 * Builds a live meal-detail state for one entry. invoke reads the user's measurement system once,
 * then combines the favorites-is-default setting, the default QAs, the user QAs and the entry's
 * flow. Each time any of them emits, MealEntryBuilder.build turns the latest values into a
 * MealDetailLoaded: it picks and sorts the QAs, sorts the food images, derives a time-range
 * heading from image times and a subtitle from the entry's local date.
 */
package app.domain

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.mealdetail.MealDetailLoaded
import app.model.Entry
import app.model.QA
import app.reminder.isUsing24HourClock
import com.melmevio.shared.firebase.data.UserMeasurementSystem

class LoadMealEntryContinuation(
    private val interactor: MealDetailInteractor,
    private val entryId: String
) {
    /**
     * The measurement system stays fixed for the whole combined flow; only build's arguments
     * change between emissions.
     */
    class MealEntryBuilder(
        private val interactor: MealDetailInteractor,
        private val system: UserMeasurementSystem
    ) {

        fun build(
            isDefault: Boolean,
            defaultQAs: List<QA>,
            userQAs: List<QA>,
            entry: Entry
        ): MealDetailLoaded {

            // Visible, non-deleted QAs assigned to the entry's type, ordered by sequence
            val allActiveQAs = (if (!isDefault) {
                userQAs
            } else {
                defaultQAs
            }).filter { it.isVisible && !it.deleted && it.assignedTypes.contains(entry.type) }
                .sortedWith { o1, o2 -> compareValues(o1.sequence.toInt(), o2.sequence.toInt()) }
                .map {
                    // Each QA's elements are sorted by sequence too, on a copy rather than on the
                    // source object.
                    it.copy(
                        elements = it.elements.sortedWith { p0, p1 ->
                            compareValues(
                                p0.sequence.toInt(),
                                p1.sequence.toInt()
                            )
                        }
                    )
                }


            // A null sequence sorts as 0, ahead of positive sequences; sortedWith is stable, so
            // ties keep their stored order.
            val sortedImages = entry.foods.sortedWith { p0, p1 ->
                compareValues(
                    p0.sequence ?: 0,
                    p1.sequence ?: 0
                )
            }

            // With no images the entry's own creation time is the start, and there is no end time.
            val startTime = sortedImages.firstOrNull()?.creationTime ?: entry.creationTime

            // The last image after the first one marks the end of the meal
            val endTime = sortedImages.drop(1).lastOrNull()?.creationTime


            // The clock setting is read on every build, so a change shows up on the next emission.
            val titleStart = if (isUsing24HourClock(interactor.timeFormatters.context)) {
                startTime.format(interactor.timeFormatters.timeFormatter24Hour)
            } else {
                startTime.format(interactor.timeFormatters.timeFormatter12Hour)
            }

            val titleEnd = endTime?.let {
                if (isUsing24HourClock(interactor.timeFormatters.context)) {
                    endTime.format(interactor.timeFormatters.timeFormatter24Hour)
                } else endTime.format(interactor.timeFormatters.timeFormatter12Hour)
            }

            // A start of "08:00" and an end of "08:20" give "08:00 - 08:20"; with fewer than two
            // images, orEmpty leaves just the start.
            val heading = titleStart + titleEnd?.let { " - $it" }.orEmpty()
            // The subtitle date comes from the entry's local time, not from the image times.
            val subTitle =
                entry.localDateTime.toLocalDate().let(interactor.timeFormatters.subtitleDateFormatter::format)

            return MealDetailLoaded(
                title = heading,
                subTitle = subTitle,
                id = entry.id,
                images = sortedImages,
                qas = allActiveQAs,
                description = entry.description,
                qaAnswers = entry.qaIds,
                date = entry.localDateTime,
                creationTime = entry.creationTime,
                measurementSystem = system,
                subType = entry.subType,
                duration = entry.duration,
                quantity = entry.quantity,
                pathType = entry.pathType
            )
        }
    }

    /**
     * combine builds nothing until each of the four flows has emitted at least once.
     */
    suspend operator fun invoke() = interactor.userDataSource.getUserMetricsSystem().let { system ->
        combine(
            interactor.userDataSource.getUserSettings().map { it.favoritesIsDefault },
            interactor.qaDataSource.loadDefaultQAs(),
            interactor.qaDataSource.loadUserQAs(),
            interactor.mealDetailDataSource.getMealDetailFlow(entryId),
            (MealEntryBuilder(interactor, system))::build
        )
    }
}
