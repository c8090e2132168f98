package app.batch

/** A previous experiment's row, under the names the experiment list builds it with. */
fun PreviousExperimentUIItem(
    challengeType: String,
    challengeDescription: CharSequence,
    adherenceValue: Int,
    challengeId: String,
    id: String,
    isPremium: Boolean,
) = PreviousExperimentUIItem(
    title = challengeType,
    duration = challengeDescription,
    percent = adherenceValue,
    challengeId = challengeId,
    documentId = id,
    isDisabledPremium = isPremium,
)
