/*
 * Paging source factory: each call builds a new TimelinePagingSource for the same Firebase
 * instance and user id.
 */
package app.timeline

import app.timeline2.TimelinePagingSource
import com.google.firebase.ktx.Firebase

class UserDataFactory(
    private val firebase: Firebase,
    private val userId : String
) : () -> TimelinePagingSource{
    override fun invoke(): TimelinePagingSource {
        return TimelinePagingSource(firebase, userId)
    }
}
