/*
 * Camera state holding the flash mode that changeFlashMode cycles and hasCameraPermission loads.
 */
package app.ui.listeners

data class Enabled(val flashMode: Int) : CameraState()
