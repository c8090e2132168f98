/*
 * Builds a semantics block that sets the given text as the node's content description.
 */
package app.mealdetail.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private fun ApplySemanticsAction(contentDescription: String): SemanticsPropertyReceiver.() -> Unit =
  { this.contentDescription = contentDescription }
