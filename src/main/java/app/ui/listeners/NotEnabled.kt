package app.ui.listeners

/**
 * A permission the camera needs is missing; cameraSavePhoto tells whether saving photos to the
 * gallery is asked for too.
 */
data class NotEnabled(val cameraSavePhoto: Boolean) : CameraState()
