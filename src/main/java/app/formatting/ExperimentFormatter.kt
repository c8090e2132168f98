/*
 * Produces user-facing text for an experiment: a fallback error message, a styled line saying how
 * long ago it started, and a percentage string.
 */
package app.formatting

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import app.di2.utcNow
import app.ui.TypefaceSpan
import androidx.core.content.res.ResourcesCompat
import com.melmevio.android.R
import java.time.Duration
import java.time.LocalDateTime
import java.util.Locale
import kotlin.math.floor

class ExperimentFormatter(
    val context: Context,
) {

    /**
     * Both properties hold Lazy wrappers, so callers read .value. Each formatter is built on first
     * access and uses the US locale.
     */
    val longDateFormatter = lazy { DateTimePatterns.newPatternBuilder("MMM d \u00b7 EEE").toFormatter(Locale.US) }
    val shortDateFormatter = lazy { DateTimePatterns.newPatternBuilder("MMM d").toFormatter(Locale.US) }

    fun orUnexpectedError(message: String?): String {
        return message ?: context.getString(R.string.error_unexpected)
    }

    fun experimentStartedText(startDate: LocalDateTime): SpannableString {
        // Duration.toDays truncates, so a start 3 days and 20 hours before utcNow() gives 3.
        val duration = Duration.between(startDate, utcNow()).toDays().toInt()
        val string = when (duration) {
            0 -> {
                context.getString(R.string.profile_experiment_started_0)
            }
            1 -> {
                context.getString(R.string.profile_experiment_started_1)
            }
            else -> {
                context.getString(R.string.profile_experiment_started_other, duration)
            }
        }
        val s = SpannableString(string)

        val robotoTypeface = Typeface.create(ResourcesCompat.getFont(context, R.font.roboto_regular),
            Typeface.NORMAL)
        val robotoBoldTypeface = Typeface.create(ResourcesCompat.getFont(context, R.font.roboto_bold),
            Typeface.NORMAL)
        // The day 0 and day 1 wordings are set fully in the regular typeface. Other counts are set
        // bold, and a regular span is then added over the days part, which must occur in the
        // formatted string.
        if (duration == 0 || duration == 1) {
            s.setSpan(TypefaceSpan(robotoTypeface), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            val days = context.getString(R.string.profile_experiment_started_part)
            val startIndex = s.indexOf(days)
            s.setSpan(
                TypefaceSpan(robotoBoldTypeface),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            s.setSpan(
                TypefaceSpan(robotoTypeface),
                startIndex,
                startIndex + days.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return s
    }

    fun percentageText(value: Int, max: Int): String {
        // Shows the share of value in value plus max, floored: value 1 and max 3 give floor(25.0)
        // = 25%. When both are 0, the NaN converts to 0 and prints 0%.
        return "${floor(100f * value.toFloat() / (value + max)).toInt()}%"
    }
}
