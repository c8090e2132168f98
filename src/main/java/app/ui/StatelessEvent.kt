package app.ui

import base.UiEventWithData

/**
 * A request that went through, with nothing more to tell.
 */
object StatelessEvent : UiEventWithData
