/*
 * Composable row with a checkbox toggle and a clickable terms sentence, built as a class whose
 * invoke draws it. The checkbox reads acceptedState and writes it through BooleanStateSetter. The
 * sentence carries a "terms" annotation holding the URL from resources. Clicks on it go to
 * TermsLinkClickHandler together with onLinkClick and emailState. The caller supplies both
 * MutableState objects, and this class only reads and writes them.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.melmevio.android.R

internal class TermsAcceptanceContent(
    private val acceptedState: MutableState<Boolean>,
    private val emailState: MutableState<Boolean>,
    private val onLinkClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // checked and the icon both read acceptedState.value, so a write through
            // BooleanStateSetter recomposes the button with the matching box icon.
            IconToggleButton(
                checked = acceptedState.value,
                onCheckedChange = BooleanStateSetter(acceptedState),
            ) {
                Icon(
                    imageVector = if (acceptedState.value) Icons.Default.CheckBox else Icons.Default.CheckBoxOutlineBlank,
                    contentDescription = null,
                )
            }
            val termsUrl = stringResource(R.string.terms_and_conditions_url)
            // The "terms" annotation carries the URL that a click on the link hands on
            val annotatedText = remember {
                buildAnnotatedString {
                    append("I accept Plately\u2019s ")
                    // No pop follows, so the annotation range runs to the end of the text and
                    // includes the closing period.
                    pushStringAnnotation("terms", termsUrl)
                    withStyle(SpanStyle(color = AppColors.accent)) {
                        append("Terms and Conditions")
                    }
                    append(".")
                }
            }
            // The handler gets the same annotatedText instance, so the click offsets it receives
            // match the annotation ranges in the text shown.
            ClickableText(
                text = annotatedText,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h6,
                onClick = TermsLinkClickHandler(annotatedText, onLinkClick, emailState),
            )
        }
    }
}
