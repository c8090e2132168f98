package app.settings.jobs

import app.model.Challenge
import app.model.ChallengeUserData
import app.model.UserSettings

/**
 * Every field has a default, so SettingsReceived() is valid with all values absent.
 */
data class SettingsReceived(
    val userSettings: UserSettings? = null,
    val userId: String? = null,
    val isPremium: Boolean = false,
    val currentExperiment: Pair<Challenge, ChallengeUserData>? = null,

    val currentSubscriptionType: Int? = null
) : SettingsResult()
