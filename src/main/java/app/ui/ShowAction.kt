/*
 * Stateless singleton show event that implements UiEvent and carries no data.
 */
package app.ui

import base.UiEvent

object ShowAction : UiEvent
