package app.ui

import androidx.annotation.StringRes
import base.UiEvent

/**
 * An error whose text is a string resource.
 */
class ResourceError(@StringRes val resId: Int) : UiEvent
