/*
 * Carries the status code of a failure as one immutable value.
 */
package app.failure

import app.status.StatusCode

class ErrorDetail(val statusCode: StatusCode)
