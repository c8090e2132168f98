/*
 * Pairs the rows shown on the notifications screen with the most recent UI event, if any.
 */
package app.notifications

import base.UiEvent

data class NotificationsFragmentViewState(
    val notifications: List<WithItem>,
    val lastEvent: UiEvent?
)
