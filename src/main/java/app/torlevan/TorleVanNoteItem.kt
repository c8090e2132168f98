package app.torlevan

/**
 * Singleton TorleVanState with no data, so one shared instance serves every use.
 */
object TorleVanNoteItem : TorleVanState
