/*
 * A plain class rather than a data class, so two instances with the same destinationId compare
 * unequal.
 */
package app.ui

import base.UiEvent

class NavigateToAction(val destinationId: Int) : UiEvent
