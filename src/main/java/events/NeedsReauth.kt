package events

import base.UiEventWithData

/**
 * The request needs a recent sign-in: the user logs in again first.
 */
object NeedsReauth : UiEventWithData
