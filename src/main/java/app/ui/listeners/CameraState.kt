package app.ui.listeners

/**
 * State of the camera screen: Loading until the permissions are known, then the camera with its
 * flash mode (Enabled) or the prompt to enable it (NotEnabled).
 */
sealed class CameraState
