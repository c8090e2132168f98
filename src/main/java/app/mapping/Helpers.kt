/*
 * Stand-alone helpers for UTC time conversion, finding the Application behind a Context, a Compose
 * gradient, and turning string-keyed maps into FavouriteFood and Notification models. No state is
 * shared. Both map readers use encoded as the model id, but one fills gaps with defaults while the
 * other casts strictly and throws.
 */
package app.mapping

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.di2.EntryUtils
import app.model.FavouriteFood
import app.model.Notification
import com.melmevio.shared.firebase.data.AssignedType
import com.melmevio.shared.firebase.data.FriendOrigin
import com.melmevio.shared.firebase.data.UserType
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * Reads the date-time as UTC wall-clock time whatever the device zone, so one second past the
 * epoch start gives 1000.
 */
fun LocalDateTime.toEpochMillis(): Long = this
    .atZone(
        ZoneId.ofOffset(
            "UTC",
            ZoneOffset.UTC,
        ),
    )
    .toInstant()
    .toEpochMilli()

/**
 * Unwraps ContextWrapper layers through baseContext until one is an Application; a chain ending in
 * any other context throws IllegalStateException naming the receiver.
 */
fun Context.findApplication(): Application {
    var ctx = this
    if (ctx is Application) {
        return ctx
    }
    while (ctx is ContextWrapper) {
        val baseContext = ctx.baseContext
        if (baseContext is Application) {
            return baseContext
        }
        ctx = baseContext
    }
    throw IllegalStateException(
        "Could not find an Application in the given context: " + this,
    )
}

/**
 * Two colour stops, with the Brush default start and end offsets.
 */
@Composable
fun createGradientBackground() = Brush.linearGradient(
    colors = listOf(
        Color(
            0xFFFFB36A,
        ),
        Color(
            0xFFE84D82,
        ),
    ),
)

fun favoriteFromMap(
    map: Map<String, Any?>,
    encoded: String,
): FavouriteFood {
    // A missing image_path becomes favorites/ plus encoded, so abc gives favorites/abc. A date
    // that is absent or not a Long falls back to utcNow, and a non-Long sequence falls back to 0.
    // The URLs and description stay null when absent.
    return FavouriteFood(
        id = encoded,
        imagePath = map["image_path"]?.toString() ?: "favorites/$encoded",
        urlSmall = map["downloadURL_240"]?.toString(),
        urlLarge = map["downloadURL_1080"]?.toString(),
        description = map["food_description"]?.toString(),
        date = map["date"]
            ?.let { it as? Long }
            ?.let { EntryUtils.epochSecondToDateTime(it) }
            ?: EntryUtils.utcNow(),
        sequence = map["sequence"] as? Long ?: 0L,
    )
}

fun messageFromMap(map: Map<String, Any?>, encoded: String): Notification {
    // Keys read with a plain as cast (assignedID, date, type, name, userID, opened, payload) are
    // required: an absent key or a value of another type makes the call throw.
    return Notification(
        id = encoded,
        assignedId = map["assignedID"] as String,
        assignedType = when ((map["assignedType"] as? Long ?: -1L).toInt()) {
            // An absent or non-Long assignedType becomes -1 and so Unknown, as does any number
            // outside 0 to 2.
            0 -> AssignedType.Entry
            1 -> AssignedType.Comment
            2 -> AssignedType.Message
            else -> AssignedType.Unknown
        },
        date = EntryUtils.epochSecondToDateTime(map["date"] as Long),
        type = when ((map["type"] as Long).toInt()) {
            // Any type other than 0 or 1, say 7, maps to Reaction.
            0 -> FriendOrigin.EntryAdded
            1 -> FriendOrigin.Comment
            else -> FriendOrigin.Reaction
        },
        avatarURL = map["avatarURL"] as? String,
        userType = when ((map["userType"] as? Long)?.toInt()) {
            // A missing userType gives null, which, like any value but 1 or 2, maps to User.
            1 -> UserType.Coach
            2 -> UserType.Org
            else -> UserType.User
        },
        name = map["name"] as String,
        imageURL = map["imageURL"] as? String,
        userID = map["userID"] as String,
        opened = map["opened"] as Boolean,
        payload = map["payload"] as Map<*, *>,
    )
}
