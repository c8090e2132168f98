/*
 * Holds the loaded settings state as a SettingsResult: user settings, user id, premium flag, the
 * current challenge paired with its user data, and subscription type. Every field has a default,
 * so SettingsReceived() is an empty state with isPremium false.
 */
package app.settings.jobs

import app.model.Challenge
import app.model.ChallengeUserData
import app.model.UserSettings

data class SettingsReceived(
    @JvmField
    val userSettings: UserSettings? = null,
    val userId: String? = null,
    val isPremium: Boolean = false,
    val currentExperiment: Pair<Challenge, ChallengeUserData>? = null,

    val currentSubscriptionType: Int? = null
) : SettingsResult()
{
    /**
     * Example: keep = 5 sets bits 1 and 4, so userSettings and isPremium come from settings and
     * the other three fields from the arguments; keep = 0 uses only the arguments, and keep = 31
     * gives a copy equal to settings.
     */
    companion object {
        /** A copy of [settings] in which each field whose bit in [keep] is set keeps its current value. */
        @JvmStatic
        fun copy(
            settings: SettingsReceived, userSettings: UserSettings?, userId: String?, isPremium: Boolean,
            currentExperiment: Pair<Challenge, ChallengeUserData>?, currentSubscriptionType: Int?, keep: Int
        ) = SettingsReceived(
            if (keep and 1 != 0) settings.userSettings else userSettings,
            if (keep and 2 != 0) settings.userId else userId,
            if (keep and 4 != 0) settings.isPremium else isPremium,
            if (keep and 8 != 0) settings.currentExperiment else currentExperiment,
            if (keep and 16 != 0) settings.currentSubscriptionType else currentSubscriptionType
        )
    }
}
