/*
 * Cold flow that maps each upstream preferences snapshot to the stored set under the timer or
 * interval key, chosen by type. Nothing is cached: each collect re-collects upstream and emits
 * once per snapshot, repeats included.
 */
package app.reminder

import androidx.datastore.preferences.core.Preferences
import com.melmevio.shared.firebase.data.ReminderType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The reminder ids that hold a scheduled alarm of the type, from each preferences snapshot; null
 * when none was recorded.
 */
class PendingIdsFlow(
    private val upstream: Flow<Preferences>,
    private val type: ReminderType,
    private val manager: ReminderManager,
) : Flow<Set<String>?> {

    override suspend fun collect(collector: FlowCollector<Set<String>?>) {
        upstream.collect { preferences ->
            collector.emit(
                when (type) {
                    ReminderType.Timer -> preferences[manager.timerPendingIntentsKey]
                    ReminderType.Interval -> preferences[manager.intervalPendingIntentsKey]
                }
            )
        }
    }
}
