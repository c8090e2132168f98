package app.model

import app.di2.utcNow
import com.melmevio.shared.firebase.data.Tier
import java.time.LocalDateTime

/**
 * Represents a user's data for a specific challenge, including participants and other details.
 *
 * @property documentId The ID of the stored document. Can be empty before saving.
 * @property challengeId The ID of the challenge.
 * @property challengeTitle The title of the challenge.
 * @property challengeDisplayName A user-facing display name. Defaults to [challengeTitle].
 * @property challengeType The type of the challenge.
 * @property userId The ID of the user participating in the challenge.
 * @property groupId The ID of the group associated with this challenge instance.
 * @property startDate The date and time when the challenge started.
 * @property endDate The date and time when the challenge ended. Null if ongoing.
 * @property deleted A flag indicating if the challenge record has been deleted.
 * @property numberOfOnPathMeals The count of on-path meals logged during the challenge.
 * @property numberOfOffPathMeals The count of off-path meals logged during the challenge.
 * @property lifeStyleGoal The selected lifestyle goal, if any.
 * @property participants A set of user IDs participating in this challenge.
 * @property participantNames A map where keys are user IDs and values are their corresponding user names.
 */
data class ChallengeUserData(
    val documentId: String,
    val challengeId: String,
    @JvmField
    val challengeTitle: String,
    val challengeDisplayName: String = challengeTitle,
    val challengeType: Tier,
    val userId: String,
    val groupId: String,
    @JvmField
    val startDate: LocalDateTime = utcNow(),
    val endDate: LocalDateTime? = null,
    val deleted: Boolean = false,
    @JvmField
    val numberOfOnPathMeals: Int = 0,
    @JvmField
    val numberOfOffPathMeals: Int = 0,
    @JvmField
    val lifeStyleGoal: String? = null,
    val participants: MutableSet<String> = mutableSetOf(),
    val participantNames: MutableMap<String, String> = mutableMapOf()
) {
    /**
     * Adds a participant to the challenge.
     * @param authorId The unique identifier of the participant to be added.
     * @param authorName The name of the participant; "Unknown" is stored when it is null or blank.
     */
    fun addParticipant(authorId: String, authorName: String?) {
        // Participants is a set, so adding an ID that is already present keeps one entry, while
        // its name below is overwritten with the latest value. The set is changed in place and
        // copy() shares it, so copies see the change, and equals and hashCode shift with it.
        participants.add(authorId)
        // A null, empty or whitespace-only name becomes "Unknown", so every added ID gets a
        // non-blank name entry.
        participantNames[authorId] = if (!authorName.isNullOrBlank()) authorName else "Unknown"
    }

    /**
     * Checks if the challenge data instance is considered "empty" or unsaved.
     * A challenge is empty if its documentId, challengeId, and groupId are all empty strings.
     *
     * @return `true` if the instance is empty, `false` otherwise.
     */
    fun isEmpty(): Boolean = this.documentId.isEmpty() &&
            this.challengeId.isEmpty() &&
            this.groupId.isEmpty()
}
