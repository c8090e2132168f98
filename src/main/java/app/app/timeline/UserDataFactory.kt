package app.timeline

import app.timeline2.TimelinePagingSource
import firebase.AppContext

class UserDataFactory(
    private val firebase: AppContext,
    private val userId : String
) : () -> TimelinePagingSource{
    /**
     * Builds a fresh paging source per call, as paging needs one after each invalidation.
     */
    override fun invoke(): TimelinePagingSource {
        return TimelinePagingSource(firebase, userId)
    }
}
