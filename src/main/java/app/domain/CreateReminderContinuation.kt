/*
 * Creates a reminder from the given type, enabled state, time and event name text through the user
 * data source and returns the result.
 */
package app.domain

import com.melmevio.shared.firebase.data.ReminderType
import java.time.LocalTime

class CreateReminderContinuation(
    private val interactor: UserInteractor,
    private val type: ReminderType,
    private val enabled: Boolean,
    private val time: LocalTime?,
    private val eventNameText: String
) {
    /**
     * Forwards the fields unchanged. A null time throws.
     */
    suspend operator fun invoke() = interactor.userDataSource.createReminder(
        type,
        enabled,
        time!!,
        eventNameText,
    )
}
