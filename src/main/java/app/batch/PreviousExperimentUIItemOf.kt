package app.batch

/** A previous experiment's row, under the names the experiment list builds it with. */
fun PreviousExperimentUIItem(
    isPremium: Boolean,
    challengeType: String,
    challengeDescription: CharSequence,
    adherenceValue: Int,
    challengeId: String,
    id: String,
) = PreviousExperimentUIItem(
    title = challengeType,
    duration = challengeDescription,
    percent = adherenceValue,
    challengeId = challengeId,
    documentId = id,
    isDisabledPremium = isPremium,
)
