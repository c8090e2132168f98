package app.profile

import app.imageresult.ImageRequest
import app.imageresult.ImageResult

/**
 * Only errors are acted on. Start, cancel and success are left empty.
 */
@Suppress("EmptyFunctionBlock")
class RequestErrorReporter : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {}
    override fun onCancel(request: ImageRequest) {}
    override fun onError(
        request: ImageRequest,
        throwable: Throwable,
    ) {
        // Each throwable goes to every element of os.a_2.b in turn.
        os.a_2.b.forEach {
            it.b(throwable)
        }
    }

    override fun onSuccess(
        request: ImageRequest,
        metadata: ImageResult.Metadata,
    ) {}
}
