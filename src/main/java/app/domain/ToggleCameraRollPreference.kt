/*
 * Passes the camera-save-photo flag straight to the user data source.
 */
package app.domain

suspend fun toggleCameraRollPreference(
    userInteractor: UserInteractor,
    enabled: Boolean
) {
    userInteractor.userDataSource.setCameraSavePhoto(enabled)
}
