/*
 * Coil image request listener that does nothing on start, cancel or success; only errors act, with
 * each throwable logged at error level through Timber.
 */
package app.profile

import coil.request.ImageRequest
import coil.request.ImageResult
import timber.log.Timber

@Suppress("EmptyFunctionBlock")
class RequestErrorReporter : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {}
    override fun onCancel(request: ImageRequest) {}
    override fun onError(
        request: ImageRequest,
        throwable: Throwable,
    ) {
        // Each throwable goes to every planted tree in turn.
        Timber.forest().forEach {
            it.e(throwable)
        }
    }

    override fun onSuccess(
        request: ImageRequest,
        metadata: ImageResult.Metadata,
    ) {}
}
