package app.result

import app.failure.ErrorDetail

/** A call that gave no data, with the reason. */
class EmptyResponse<T>(val error: ErrorDetail) : EventResult<T>()
