/*
 * Builds the display title for a challenge as plain or styled text, depending on the item's
 * visibility type and two flags.
 */
package app.formatting

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.melmevio.android.R
import com.melmevio.android.data.challenge.ChallengeItem
import java.util.Locale

class ChallengeTitleFormatter(private val context: Context) {
    fun buildTitle(
        item: ChallengeItem,
        isStartingNewFlow: Boolean = false,
        showTitle: Boolean = false
    ): CharSequence {
        // Only the visibility type with ordinal 1 gets the journaling labels
        return when (item.visibilityType.ordinal) {

            1 -> {
                // showTitle wins over isStartingNewFlow, and only showTitle returns the title
                // without uppercasing.
                when {
                    showTitle -> {
                        item.title
                    }
                    isStartingNewFlow -> {
                        context.getString(R.string.go_straight_to_journaling)
                            .uppercase(Locale.ROOT)
                    }
                    else -> {
                        // Both strings are uppercased with Locale.ROOT, so the part still matches
                        // inside the full label whatever the device locale.
                        val txt = context.getString(R.string.label_continue_journaling).uppercase(Locale.ROOT)
                        val ss = SpannableString(txt)
                        val subText =
                            context.getString(R.string.label_continue_journaling_part)
                                .uppercase(Locale.ROOT)
                        // Requires the part to occur in the label, since its index places both
                        // spans. The spans shrink the part to 80% size and give it the hint color.
                        val start = ss.indexOf(subText)
                        ss.setSpan(RelativeSizeSpan(0.8f), start, start + subText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        ss.setSpan(
                            ForegroundColorSpan(context.getColor(R.color.text_hint)),
                            start,
                            start + subText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ss
                    }
                }
            }

            else -> {
                // Any other visibility type shows the title uppercased and ignores both flags.
                item.title.uppercase(Locale.ROOT)
            }
        }
    }
}
