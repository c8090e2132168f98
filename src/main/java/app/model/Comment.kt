package app.model

import app.di2.toEpochSeconds
import app.di2.utcNow
import com.melmevio.shared.firebase.data.UserType
import java.time.Duration
import java.time.LocalDateTime

/**
 * Represents a single comment or reply in a discussion thread.
 *
 * This data class holds all the core information for a comment, including its content, metadata,
 * and associations with users and threads. It also handles formatting for display purposes,
 * such as the "timeAgo" string and verification status.
 *
 * @property threadId The identifier for this comment's thread.
 * @property rootThreadId The identifier of the root thread, if any.
 * @property creationDate The `LocalDateTime` when the comment was created.
 * @property entryOwnerId The user ID of the owner of the entry to which this comment is attached.
 * @property name The name of the comment's author.
 * @property userId The user ID of the comment's author.
 * @property avatarUrl The URL for the author's profile picture, which can be `null`.
 * @property text The body content of the comment.
 * @property userType The `UserType` of the comment's author (e.g., User, Org), used to determine verification status.
 * @property privacyGroupIds A list of group IDs that determine who can view this comment.
 * @property replyCount The number of replies this comment has.
 * @property privateReplyCount The number of private replies this comment has.
*/
data class Comment(
    val threadId: String,
    val rootThreadId: String?,
    val creationDate: LocalDateTime,
    val entryOwnerId: String,
    val name: String,
    val userId: String,
    val avatarUrl: String?,
    val text: String,
    val userType: UserType,
    val privacyGroupIds: List<String>,
    val replyCount: Int,
    val privateReplyCount: Int
) {
    /**
     * Properties declared in the body are left out of equals, hashCode, toString and copy(), so a
     * copy starts with these defaults and a fresh lazy timeAgo.
     */
    var flagCount: Int = 0
     var timeAgoText: String = ""
     // When set before first access of [timeAgo], used instead of the computed value.
     var cachedTimeAgo: String? = null

    /**
     * A user-friendly, relative time string (e.g., "Now", "5m", "3h", "2d") representing when the comment was created.
     * This property is calculated once on first access and then cached.
     */
    val timeAgo: String by lazy {
        // Evaluated once per instance, so the text does not advance while the object lives.
        cachedTimeAgo ?: run {
            // Both sides are LocalDateTime with no zone, so creationDate must also be in UTC for
            // the difference to be right.
            val now = utcNow()
            val duration = Duration.between(creationDate, now)
            when {
                // toDays() truncates toward zero, so this covers anything under 24 hours,
                // including a creationDate up to a day ahead, which then shows "Now".
                duration.toDays() == 0L -> {
                    when {
                        duration.seconds < 60 -> "Now"
                        else -> {
                            val hours = duration.toHours().toInt()
                            if (hours > 0) {
                                "${hours}h"
                            } else {
                                val minutes = duration.minusHours(hours.toLong()).toMinutes().toInt()
                                if (minutes < 15) "${minutes}m"
                                else {
                                    // Rounds to the nearest quarter hour: 22 minutes gives 1
                                    // quarter with remainder 7, so "30m"; 20 minutes gives "15m".
                                    val quarters = minutes / 15
                                    val remainder = minutes % 15
                                    val finalQuarters = if (remainder >= 7) quarters + 1 else quarters
                                    val roundedMinutes = if (finalQuarters == 4) 0 else finalQuarters * 15
                                    // Four quarters are a whole hour.
                                    if (finalQuarters == 4) "1h"
                                    else {
                                        "${roundedMinutes}m"
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    val effectiveDuration = if (duration.toHours() % 24 >= 12) duration.plusDays(1) else duration
                    "${effectiveDuration.toDays()}d"
                }
            }
        }
    }

    /**
     * Checks if the comment's author is verified based on their [userType].
     * @return `true` for Org or Coach, `false` otherwise.
     */
    fun isVerifiedUser(): Boolean = when (userType) {
        // With no else branch, a new UserType constant stops this from compiling until it is
        // classified here.
        UserType.Org, UserType.Coach -> true
        UserType.User -> false
    }

    /**
     * Converts the [Comment] object into a map of its stored fields.
     *
     * @return A [Map] representing the comment's data structure.
     */
    fun toMap(): Map<String, Any?> = buildMap {
        this["threadID"] = threadId
        this["creationDate"] = creationDate.toEpochSeconds()
        this["entryOwnerID"] = entryOwnerId
        this["name"] = name
        this["userID"] = userId
        // A null or blank value leaves the key out of the map, unlike attachments, which is always
        // written as an explicit null.
        if (!avatarUrl.isNullOrBlank()) this["avatarURL"] = avatarUrl
        this["text"] = text
        // These numeric codes must stay stable for data already stored with them.
        this["userType"] = when(userType) {
            UserType.User -> 0
            UserType.Coach -> 1
            UserType.Org -> 2
        }
        if (!rootThreadId.isNullOrBlank()) this["rootThreadID"] = rootThreadId
        this["privacyGroupIDs"] = privacyGroupIds
        this["attachments"] = null
    }
}
