package app.ui.listeners

/**
 * A capture screen whose data is not there yet: the camera before its permissions and flash
 * preference are known, the path and date screen before its photo.
 */
object Loading : CameraState(), ViewState
