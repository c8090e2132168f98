/*
 * Holds one challenge record that ChallengeMapper reads from and writes to Firebase maps. The
 * first eight fields are non-null, and the rest may be null.
 */
package app.model

import com.melmevio.shared.firebase.data.ExtendedTier
import com.melmevio.shared.firebase.data.Tier
import java.time.Duration
import java.time.LocalDateTime

/**
 * fromMap always fills id from its argument, while toMap never writes id into the map.
 */
data class Challenge(
    val title: String,                 // required
    val displayName: String,           // required
    val imageURL: String,              // required
    val owner: String,                 // required
    val `public`: Boolean,             // required
    val visibilityType: ExtendedTier,  // required
    val type: Tier,                    // required
    val creationDate: LocalDateTime,   // required

    val duration: Duration?,
    val description: String?,
    val hidden: Boolean?,
    val premium: Boolean?,
    val sequence: Long?,
    val videoURL: String?,

    val id: String?
)
