/*
 * Loaded state for one day's recap: header titles, image and note entries, and the daily stats,
 * with screen-facing aliases.
 */
package app.torlevan

import app.model.Entry

data class DataLoaded(
    val title: String,
    val subTitle: String,
    val montageTitle: String,
    val imageEntries: List<Entry>,
    val noteEntries: List<NoteEntry>,
    val dailyStat: DailyStat,
) : TorleVanState {
    // The names the recap screen reads.
    val day: String get() = title
    val date: String get() = subTitle
    val dailyStatData: DailyStat get() = dailyStat
}
