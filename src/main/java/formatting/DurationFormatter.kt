/*
 * Holds one MeasurementFormatter built from the context and passes each duration to its
 * formatDuration.
 */
package formatting

import android.content.Context
import app.formatting.MeasurementFormatter
import java.time.Duration

/** A movement's duration: "1h 30m", "45m". */
class DurationFormatter(context: Context) {
    private val formatter = MeasurementFormatter(context)

    fun format(duration: Duration): String = formatter.formatDuration(duration)
}
