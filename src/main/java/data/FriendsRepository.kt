/*
 * A non-null error code is passed through as the message itself; null becomes the localized
 * unexpected-error string.
 */
package data

import android.content.Context
import com.melmevio.android.R

/**
 * Error texts of the friend requests.
 */
class FriendsRepository(private val context: Context) {
    fun toErrorMessage(errorCode: String?): String = errorCode ?: context.getString(R.string.error_unexpected)
}
