package app.mealdetail.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Returns a lambda, so contentDescription is applied only when the semantics block runs.
 */
private fun ApplySemanticsAction(contentDescription: k3.x_2): SemanticsPropertyReceiver.() -> Unit =
  { k3.z_2.a(this, contentDescription) }
