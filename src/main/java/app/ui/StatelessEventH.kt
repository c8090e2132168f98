/*
 * A UiEvent declared as an object, so it has no data.
 */
package app.ui

import base.UiEvent

object StatelessEventH: UiEvent
