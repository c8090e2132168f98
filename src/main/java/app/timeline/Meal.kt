/*
 * Wraps a timeline entry as a list item, with optional elapsed-time text.
 */
package app.timeline

import app.model.Entry

data class Meal(
  val entry: Entry,
  var elapsedTime: String? = null
) : TimelineListItem()
