package app.torlevan

/**
 * Value type: equality and copy cover all five fields, including imageUrl. documentPath is the
 * entry the note's text is stored on.
 */
data class NoteEntry(
  val documentPath: String,
  val title: String,
  val titleColor: Int,
  val description: String,
  val imageUrl: String
)
