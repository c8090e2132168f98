package app.ui.listeners

/**
 * The capture selector before the available entry types are known: no option is shown.
 */
object OptionsEmpty : CaptureBaseState()
