/*
 * Stateless singleton dismiss event that implements UiEvent and carries no data.
 */
package app.ui

import base.UiEvent

object DismissAction : UiEvent
