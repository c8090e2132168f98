/*
 * Displays the invite code as two groups of four characters with a dash between them, upper-cased,
 * and leaves the stored text unchanged.
 */
package app.onboarding2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.util.Locale

// Shows at most 8 characters, upper-cased, as "XXXX-XXXX".
object InviteCodeVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val rawText = text.text
        val visible = if (rawText.length >= 8) text.subSequence(0, 8) else text.text
        var out = ""
        for (index in 0 until visible.length) {
            out += visible[index]
            // Only index 3 gets a dash. So "abcd" becomes "ABCD-", "abcdefgh" becomes "ABCD-EFGH",
            // and any character past the eighth is dropped from the display.
            if (index % 4 == 3 && index != 7) {
                out += "-"
            }
        }
        val annotated = AnnotatedString(out.uppercase(Locale.ROOT))
        return TransformedText(annotated, InviteCodeOffsetMapping)
    }
}
