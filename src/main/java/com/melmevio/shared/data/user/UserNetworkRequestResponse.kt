/*
 * Models the outcome of a user network call as either a Result with flags or Empty, and lets
 * callers branch on success.
 */
package com.melmevio.shared.data.user

import androidx.annotation.Keep

@Keep
sealed class UserNetworkRequestResponse {

    data class Result(
        val success: Boolean,
        val errorCode: String? = null,
        val reauthenticate: Boolean = false
    ) : UserNetworkRequestResponse()

    object Empty : UserNetworkRequestResponse()

    /**
     * Empty, or a Result whose success is false, counts as failure.
     */
    fun isSuccessful(): Boolean {
        return this is Result && success
    }

    /** Runs [onSuccess] when successful, else [onFailure]. */
    inline fun then(onSuccess: () -> Unit, onFailure: () -> Unit) {
        if (isSuccessful()) onSuccess() else onFailure()
    }
}
