/*
 * Converts between a Challenge and its Firebase key-value map. fromMap replaces missing or
 * mistyped values with defaults or null, except for the enum fields, which must match. toMap drops
 * null entries, and the ChallengeMapper object exposes both functions statically for Java.
 */
package app.model

import app.di2.EntryUtils
import com.melmevio.shared.firebase.data.ExtendedTier
import com.melmevio.shared.firebase.data.Tier
import java.time.Duration
import java.time.LocalDateTime

/** From Firebase of the type Map<String, Any> */
fun fromMap(map: Map<String, Any?>, id: String): Challenge {
    // A missing or non-String value becomes an empty string, and a missing public flag becomes
    // false, so the required fields are never null.
    val title = map["title"] as? String ?: ""
    val displayName = map["displayName"] as? String ?: ""
    val imageURL = map["imageURL"] as? String ?: ""
    val owner = map["owner"] as? String ?: ""
    val isPublic = map["public"] as? Boolean ?: false

    // throws NoSuchElementException when no enum value matches the stored number
    val visibilityType =
        ExtendedTier.values().first { map["visibilityType"] == it.value.toLong() }

    // The stored number must be a Long, because a boxed Int equal to it.value never equals
    // it.value.toLong().
    val type =
        Tier.values().first { map["type"] == it.value.toLong() }

    val creationDateSec = map["creationDate"] as? Long
    // A missing or non-Long creationDate becomes LocalDateTime.MIN, not null.
    val creationDate = creationDateSec?.let { EntryUtils.epochSecondToDateTime(it) } ?: LocalDateTime.MIN
    val durationSec = map["duration"] as? Long
    // A stored 90 becomes Duration.ofSeconds(90), and toMap writes it back as 90 through seconds.
    val duration = durationSec?.let { Duration.ofSeconds(it) }
    val description = map["description"] as? String
    val hidden = map["hidden"] as? Boolean
    val premium = map["premium"] as? Boolean
    val sequence = map["sequence"] as? Long
    val videoURL = map["videoURL"] as? String

    return Challenge(
        title = title,
        displayName = displayName,
        imageURL = imageURL,
        owner = owner,
        `public` = isPublic,
        visibilityType = visibilityType,
        type = type,
        creationDate = creationDate,
        duration = duration,
        description = description,
        hidden = hidden,
        premium = premium,
        sequence = sequence,
        videoURL = videoURL,
        id = id
    )
}

/** To Firebase keys/values. */
fun toMap(challenge: Challenge): HashMap<String, *> {
    // A blank imageURL becomes null and is removed below, so fromMap reads it back as an empty
    // string. id, hidden and premium are not written.
    val map = hashMapOf(
        "title" to challenge.title,
        "displayName" to challenge.displayName,
        "imageURL" to if (challenge.imageURL.isNotBlank()) challenge.imageURL else null,
        "visibilityType" to challenge.visibilityType.value,
        "type" to challenge.type.value,
        "owner" to challenge.owner,
        "public" to challenge.`public`,
        "creationDate" to EntryUtils.toEpochSeconds(challenge.creationDate),
        "duration" to challenge.duration?.seconds,
        "description" to challenge.description,
        "sequence" to challenge.sequence,
        "videoURL" to challenge.videoURL
    )
    // drop entries whose value is null
    map.values.removeIf { it == null }
    return map
}

/** The two mappers above under one name, as callers in Kotlin and Java call them. */
object ChallengeMapper {
    /**
     * The qualified app.model.fromMap call reaches the top-level function, whereas an unqualified
     * call would resolve to this member and recurse.
     */
    @JvmStatic
    fun fromMap(map: Map<String, Any?>, id: String): Challenge = app.model.fromMap(map, id)

    @JvmStatic
    fun toMap(challenge: Challenge): HashMap<String, *> = app.model.toMap(challenge)
}
