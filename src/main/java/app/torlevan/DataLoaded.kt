package app.torlevan

import app.model.Entry

/**
 * Loaded state for the recap screen, with image and note entries kept separately.
 */
data class DataLoaded(
    val title: String,
    val subTitle: String,
    val montageTitle: String,
    val imageEntries: List<Entry>,
    val noteEntries: List<NoteEntry>,
    val dailyStat: DailyStat,
) : TorleVanState
