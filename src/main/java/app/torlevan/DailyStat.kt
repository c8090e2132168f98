/*
 * Holds one day's recap figures as ready-to-show strings, plus liquid and activity totals for each
 * subtype.
 */
package app.torlevan

import com.melmevio.shared.firebase.data.ActivitySubType

data class DailyStat(
    val onPathPercent: String,
    val frequency: String,
    val fasting: String,
    val mealsCount: String,
    val liquidSums: List<Pair<ActivitySubType, String>>,
    val activitySums: List<Pair<ActivitySubType, String>>,
) {
    // The names the recap screen reads.
    val onPath: String get() = onPathPercent
    val fastingTime: String get() = fasting
}
