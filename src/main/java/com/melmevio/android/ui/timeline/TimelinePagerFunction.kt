/*
 * Chooses the separator, if any, to place between two adjacent meals in the timeline, working from
 * the path type of both entries and whether their dates fall on the same day or week. When one
 * side is missing, it returns an edge separator. When the dates differ, the separator grows into a
 * day or week separator that carries summaries from the view model's config provider. Along the
 * way it changes shared view model state: it writes elapsed time onto the held primary view, drops
 * that view at day changes, binds food items, records new challenge pairs and emits the previous
 * entry to a flow.
 */
package com.melmevio.android.ui.timeline

import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.EntryType
import java.time.DayOfWeek
import java.time.Duration
import java.time.temporal.WeekFields
import app.timeline.Meal
import app.timeline.MealSeparator
import app.timeline.SimpleMealSeparator
import app.timeline.TimelineListItem

class TimelinePagerFunction(private val viewModel: TimelineViewModel) {
    /**
     * Returns null when both items are null, or when neither entry of a same-day pair is food.
     */
    suspend operator fun invoke(currentItem: Meal?, previousItem: Meal?): TimelineListItem? {
        var newMealSeparator: MealSeparator

        // With only a previous item, it binds that item and gives TOONPATH for an OFF entry,
        // otherwise ONPATH. With only a current item, it gives a header separator. With neither
        // item, it returns null.
        if (currentItem == null || previousItem == null) {
            return if (previousItem != null) {
                viewModel.bindView(previousItem)
                if (previousItem.entry.pathType == PathType.OFF) {
                    SimpleMealSeparator(
                        type = PathState.TOONPATH
                    )
                } else {
                    SimpleMealSeparator(
                        type = PathState.ONPATH
                    )
                }
            } else {
                if (currentItem != null) {
                    val separator = if (currentItem.entry.pathType == PathType.OFF) {
                        SimpleMealSeparator(
                            type = PathState.HEADEROFFPATH
                        )
                    } else {
                        SimpleMealSeparator(
                            type = PathState.HEADERONPATH
                        )
                    }
                    separator
                } else null
            }
        }

        // Past the guard, both items are non-null, so the rest of the method can read both entries
        // directly.
        val entryPathType =
            currentItem.entry.pathType

        // A matching path type keeps the steady state, while a change gives the transition into
        // the new state. UNKNOWN maps to ONPATH either way.
        newMealSeparator = if (entryPathType == previousItem.entry.pathType) {
            when (entryPathType) {
                PathType.ON -> MealSeparator(type = PathState.ONPATH)
                PathType.OFF -> MealSeparator(type = PathState.OFFPATH)
                PathType.UNKNOWN -> MealSeparator(type = PathState.ONPATH)
            }
        } else {
            when (entryPathType) {
                PathType.ON -> MealSeparator(type = PathState.TOONPATH)
                PathType.OFF -> MealSeparator(type = PathState.TOOFFPATH)
                PathType.UNKNOWN -> MealSeparator(type = PathState.ONPATH)
            }
        }

        val firstDayOfWeek =
            viewModel.pagesState.value.value.weekStartDay
        // Week numbering uses ISO fields only for a Monday start. Every other start day falls back
        // to Sunday-start fields.
        val weekOfYearField = if (firstDayOfWeek == DayOfWeek.MONDAY) {
            WeekFields.ISO.weekOfYear()
        } else {
            WeekFields.SUNDAY_START.weekOfYear()
        }

        val isSameDay = currentItem.entry.entryDate == previousItem.entry.entryDate
        // Two dates count as the same week only when both the calendar year and the week number
        // match.
        val isSameWeek =
            (currentItem.entry.entryDate.year == previousItem.entry.entryDate.year && currentItem.entry.entryDate[weekOfYearField] ==
                    previousItem.entry.entryDate[weekOfYearField])

        if (isSameDay) {
            // Same day, just calculate time elapsed between meals
            val primaryView = viewModel.primaryViewRef?.get()
            // Elapsed time is written only while a primary view is held and both it and the
            // previous entry are food. For example, 07:30 to 09:45 gives a duration of 2 hours and
            // 15 minutes, which formats as "2h 15m".
            if (primaryView != null) {
                if (primaryView.entry.type == EntryType.Food && previousItem.entry.type == EntryType.Food) {
                    val duration = Duration.between(
                        previousItem.entry.timeStamp,
                        primaryView.entry.timeStamp,
                    )
                    // toHours truncates the duration, so subtracting those whole hours leaves only
                    // the remaining minutes.
                    primaryView.elapsedTime = String.format(
                        "%dh %dm",
                        duration.toHours(),
                        duration.minusHours(duration.toHours()).toMinutes()
                    )
                }
            }
        } else {
            // Day has changed: attach the daily summaries of both entries
            newMealSeparator = newMealSeparator.copy(
                isDaySeparator = true,
                dailySummary = viewModel.configProvider.getDailySummaryForEntry(
                    viewModel.currentFilter,
                    previousItem.entry
                ),
                nextDaySummary = viewModel.configProvider.getNextDaySummaryForEntry(
                    viewModel.currentFilter,
                    currentItem.entry
                ),
                isWeekSeparator = !isSameWeek,
                entry = previousItem.entry
            )
            // The weekly summary is fetched only when the week changed. It is keyed on the
            // previous entry and the configured week start day.
            if (newMealSeparator.isWeekSeparator) {
                newMealSeparator =  newMealSeparator.copy(
                    weeklySummary = viewModel.configProvider.getWeeklySummaryForEntry(
                    viewModel.currentFilter,
                    previousItem.entry,
                    viewModel.pagesState.value.value.weekStartDay
                )
                )
            }

            // The held primary view is cleared and nulled, so no elapsed time is written after a
            // day change until the reference is set again.
            viewModel.primaryViewRef?.clear()
            viewModel.primaryViewRef = null
        }

        // Only food entries are bound; other entry types skip binding here.
        if (previousItem.entry.type == EntryType.Food) {
            viewModel.bindView(previousItem)
        }

        // The first meal is detected by a change in challengeUserDataID, not by comparing dates.
        val isFirstMealForThisDay =
            currentItem.entry.challengeUserDataID != previousItem.entry.challengeUserDataID
        if (isFirstMealForThisDay) {
            currentItem.entry.run {
                // The LiveData is only reassigned when add reports that the pair was newly added.
                if (viewModel.expandedPairs.add(
                        Pair(
                            challengeID,
                            challengeUserDataID
                        )
                    )
                ) {
                    viewModel.expandedPairsLiveData.value = viewModel.expandedPairs
                }
            }
        }
        // Whenever both items are present, the previous entry is emitted before any return.
        viewModel.latestMappedEntryFlow.emit(previousItem.entry)

        // Experiment LiveData is attached only to the first meal of a challenge day. The
        // experiment id always comes from the current entry.
        if (newMealSeparator.isDaySeparator or newMealSeparator.isWeekSeparator) {
            return newMealSeparator.copy(
                experimentLiveData = viewModel.experimentSeparatorsLiveData.takeIf { isFirstMealForThisDay },
                experimentId = currentItem.entry.challengeID,
            )
        }

        // Ordinary transitions keep only the computed state type, dropping any summaries.
        if (previousItem.entry.type == EntryType.Food || currentItem.entry.type == EntryType.Food) {
            return SimpleMealSeparator(
                type = newMealSeparator.type,
                experimentLiveData = viewModel.experimentSeparatorsLiveData.takeIf { isFirstMealForThisDay },
                experimentId = currentItem.entry.challengeID
            )
        } else {
            return null
        }
    }
}
