package app.ui.listeners

/**
 * The camera is shown, with the flash mode the user chose last.
 */
typealias FlashEnabledState = Enabled
