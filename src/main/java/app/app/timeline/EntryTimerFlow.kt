/*
 * Maps each Duration from the upstream flow to one timer string, emitting the strings in upstream
 * order. Strings are read through the context of the interactor's summary formatter.
 */
package app.timeline

import com.melmevio.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.Duration

// Turns the time elapsed since the latest entry into a timer message
class EntryTimerFlow(
    private val upstream: Flow<Duration>,
    private val interactor: TimelineInteractor
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { duration ->
            val days = duration.toDays()
            // Splits the duration into whole days, the hours left after the days and the minutes
            // left after both; for example, 2 days 5 h 40 min gives 2, 5 and 40.
            val hours = duration.minusDays(days).toHours()
            val minutes = duration.minusDays(days).minusHours(hours).toMinutes()

            val res = interactor.summaryFormatter.context.run {
                // Branches are checked top to bottom, so seven or more days wins regardless of
                // hours, and the minutes message appears only with zero days and hours. Under 3
                // minutes, or a negative duration, falls to the else branch.
                when {
                    days >= 7 -> {
                        getString(R.string.timer_get_back_on_track)
                    }
                    days > 0 -> {
                        getString(R.string.timer_days_ago, days, hours)
                    }
                    hours > 0 -> {
                        getString(R.string.timer_hours_ago, hours, minutes)
                    }
                    minutes >= 3 ->  {
                        getString(R.string.timer_minutes_ago, minutes)
                    }

                    else -> {
                        getString(R.string.timer_enjoy)
                    }

                }
            }
            collector.emit(res)
        }
    }
}
