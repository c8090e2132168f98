/*
 * A UiEventWithData carrying a single string value that may be null.
 */
package app.ui

import base.UiEventWithData

class StringEventG(val value: String?): UiEventWithData
