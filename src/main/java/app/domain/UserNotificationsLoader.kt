/*
 * Builds the notification list by combining the week start day, the last-seen time and the
 * notifications. It re-runs the sectioning whenever any of the three changes. Each notification
 * becomes an item with a category, a relative-time text and a new flag. Section titles are then
 * inserted between runs of items that share a title.
 */
package app.domain

import com.melmevio.android.R
import com.melmevio.shared.firebase.data.EntryType
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.WeekFields
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.model.Notification
import app.notifications.LoadingItem
import app.notifications.NotificationListEntry
import app.notifications.NotificationListItem
import app.notifications.SectionTitleItem
import util.utcNow

class UserNotificationsLoader(
    private val userInteractor: UserInteractor
) {
    /**
     * Each source is deduplicated, so an identical re-emission does not rebuild the list. The
     * combine emits only after all three sources have emitted at least once.
     */
    suspend fun getUserNotifications(): Flow<List<NotificationListEntry>> {
        val dayOfWeekFlow = (
            userInteractor.userDataSource.getUserSettings()
                .map { it.weekStartDay }
        ).distinctUntilChanged()

        val lastSeenFlow = (
            userInteractor.userDataSource.getUserMeta(null)
                .map { it.notificationsListLastSeenDate }
        ).distinctUntilChanged()

        val notificationsFlow = userInteractor.userDataSource.loadNotifications(null).distinctUntilChanged()

        return combine(dayOfWeekFlow, lastSeenFlow, notificationsFlow) { day, lastSeen, notifications ->
            sectionNotifications(day, lastSeen, notifications)
        }
    }

    private suspend fun sectionNotifications(day: DayOfWeek, lastSeen: LocalDateTime, notifications: List<Notification>): List<NotificationListEntry> {
        val list = notifications.map {
            // A missing or non-Int entry type gives null. That value, and any type not matched
            // below, falls through to "meal".
            val typeInt = it.payload["entryType"] as? Int
            val category = when (EntryType.fromInt(typeInt)) {
                EntryType.Liquid -> "beverage"
                EntryType.Activity -> "movement"
                EntryType.Note -> "note"
                EntryType.Feeling -> "reflection"
                else -> "meal"
            }
            // "Now" is read again for each notification.
            val now = utcNow()
            var duration = Duration.between(it.date, now)
            // Ages under one day are shown as "Now" (under 60 s), as whole hours, or as minutes.
            val timeAgoText = if (duration.toDays() == 0L) {
                val seconds = duration.seconds
                if (seconds < 60) "Now"
                else {
                    val h = duration.toHours().toInt()
                    if (h > 0) "${h}h"
                    else {
                        // Here h is 0, so nothing is subtracted and mRem is the total of 1 to 59
                        // minutes.
                        val mRem = duration.minusHours(h.toLong()).toMinutes().toInt()
                        if (mRem < 15) "${mRem}m"
                        else {
                            // Round to the nearest quarter hour
                            val q = mRem / 15
                            // A remainder of 7 or more rounds up. For example, 37 min gives q=2,
                            // rem=7, so 45m; 50 min gives q=3, rem=5, so 45m; 52 min gives 4
                            // quarters, so "1h".
                            val rem = mRem % 15
                            val r = if (rem >= 7) 1 else 0
                            val result = q + r
                            val out = if (result == 4) 0 else result
                            // Four quarters are a whole hour.
                            if (result == 4) "1h"
                            else {
                                "${out * 15}m"
                            }
                        }
                    }
                }
            } else {
                // Days round up when 12 or more hours remain: 1 day 13 h shows 2d, while 1 day 11
                // h shows 1d.
                if (duration.toHours() % 24 >= 12) {
                    duration = duration.plusDays(1)
                }
                "${duration.toDays()}d"
            }
            NotificationListItem(
                notification = it,
                isNew = it.date.isAfter(lastSeen),
                category = category,
                timeAgo = " \u2022 $timeAgoText"
            )
        }.toMutableList<NotificationListEntry>()

        // Weeks start on the user's chosen day, and a week needs only one day to count as the
        // first week.
        val weekFields = WeekFields.of(day, 1)
        var lastTitle: String? = null

        // Insert a section title (preceded by a separator after the first section) wherever the title changes
        val iterator = list.listIterator()
        // A title is inserted before each item whose title differs from the previous item's title.
        // previous() steps back before the item, the adds land in front of it, and next() passes
        // it again so the loop continues. For example, items titled New, New, Today give [title
        // New, n1, n2, LoadingItem, title Today, n3]. Items with the same title that are not
        // adjacent get a repeated title.
        while (iterator.hasNext()) {
            val item = iterator.next()
            val date = (item as? NotificationListItem)?.notification?.date
            val titleRes = sectionTitleRes(date, lastSeen, weekFields)
            // Titles are compared as resolved strings, not as resource ids.
            val title = userInteractor.resourceContextWrapper.context.getString(titleRes)
            if (lastTitle == null || lastTitle != title) {
                iterator.previous()
                if (lastTitle != null) iterator.add(LoadingItem)
                iterator.add(SectionTitleItem(title))
                iterator.next()
            }
            lastTitle = title
        }

        return list
    }

    private fun sectionTitleRes(
        date: LocalDateTime?,
        lastSeen: LocalDateTime,
        weekFields: WeekFields
    ): Int {
        // A null date goes to the earlier section.
        date ?: return R.string.notification_section_earlier
        val today = LocalDate.now()
        val d = date.toLocalDate()
        // The first matching case wins, so anything after lastSeen is "new" even if it is from
        // today.
        return when {
            date.isAfter(lastSeen) -> R.string.notification_section_new
            d == today -> R.string.notification_section_today
            d == today.minusDays(1) -> R.string.notification_section_yesterday
            // This compares the calendar year together with the week number, using the user's week
            // start.
            d.year == today.year && d.get(weekFields.weekOfWeekBasedYear()) == today.get(weekFields.weekOfWeekBasedYear()) -> R.string.notification_section_this_week
            d.year == today.year && d.month == today.month -> R.string.notification_section_this_month
            else -> R.string.notification_section_earlier
        }
    }
}
