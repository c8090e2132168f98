package app.batch

import com.melmevio.android.BuildConfig
import com.melmevio.android.data.challenge.ChallengeItem

import app.di2.EntryUtils
import app.model.Challenge
import app.model.ChallengeUserData
import app.model.ExperimentSeparator
import android.content.Context
import java.time.format.DateTimeFormatter
import java.util.Locale

class ExperimentMapper(val context: Context) {

    val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d", Locale.US)
    val dayWithYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)

    /** The timeline's separator of an experiment: its title, goal and start day. */
    fun toExperimentSeparator(userData: ChallengeUserData) = ExperimentSeparator(
        id = userData.challengeId,
        subtitle = userData.lifeStyleGoal ?: "",
        title = userData.challengeDisplayName,
        date = dayWithYearFormatter.format(userData.startDate),
    )

    companion object {

    /**
     * Chosen once when the object initialises: release builds get the first URL, every other build
     * type the second.
     */
    val defaultImageUrl = if (BuildConfig.BUILD_TYPE == "release") {
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROD_BUCKET.appspot.com/o/challenges%2Fexample%2FdefaultChallengeImage.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    } else {
        "https://firebasestorage.googleapis.com/v0/b/YOUR_DEV_BUCKET.appspot.com/o/challenges%2FdefaultChallengeImage.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    }

    /**
     * creationDate is stamped with the current UTC time when mapping, not taken from item; id
     * carries item.id.
     */
    fun toExperimentItem(item: ChallengeItem): Challenge {
        return Challenge(
            title = item.title,
            displayName = item.title,
            imageURL = item.imageURL ?: defaultImageUrl,
            owner = "",
            `public` = false,
            visibilityType = item.visibilityType,
            type = item.type,
            creationDate = EntryUtils.utcNow(),
            duration = null,
            description = item.description,
            hidden = null,
            premium = null,
            sequence = null,
            videoURL = null,
            id = item.id
        )
    }

}
}
