package app.torlevan

/**
 * Value type: equality and copy cover all four fields, including imageUrl.
 */
data class NoteEntry(
  val title: String,
  val titleColor: Int,
  val description: String,
  val imageUrl: String
)
