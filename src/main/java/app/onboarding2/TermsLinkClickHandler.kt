/*
 * Finds the "terms" annotation at a click offset in annotated text. On a hit, it flags the click
 * and passes the annotation's string to onLinkClick.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString

class TermsLinkClickHandler(
    private val annotatedText: AnnotatedString,
    private val onLinkClick: (String) -> Unit,
    private val linkClicked: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // The start and end are both the offset, so only an annotation covering that character
        // matches; a miss does nothing.
        val range = annotatedText.getStringAnnotations("terms", offset, offset).firstOrNull()
        range?.let {
            val link = it.item
            linkClicked.value = true
            onLinkClick(link)
        }
    }
}
