/*
 * Holds one experiment's values for display. startDate carries no time zone, and description is a
 * CharSequence, so it can hold styled text.
 */
package app.chart

import com.melmevio.shared.firebase.data.Tier
import java.time.LocalDateTime

/**
 * The current experiment as the profile shows it: its name, the lifestyle goal as headline, how
 * long ago it started and how far through it the user is.
 */
data class CurrentExperiment(
    val challengeId: String,
    @JvmField val name: String,
    @JvmField val headline: String,
    @JvmField val tier: Tier,
    val startDate: LocalDateTime,
    @JvmField val description: CharSequence,
    @JvmField val onPathCount: Int,
    @JvmField val onPathText: String,
    val userDataOfChallengesId: String,
) {
    /**
     * experimentId and id both return challengeId, so all three always agree.
     */
    val experimentId: String
        get() = challengeId

    val id: String
        get() = challengeId
}
