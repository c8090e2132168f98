/*
 * Builds the pieces of a terms-and-conditions onboarding screen as composable lambdas stored once
 * in an object: a back icon, a phone image, a title, a numbered terms list, spacers and an
 * uppercase button label. Because each lambda is a val of a singleton, callers get the same
 * instance on every recomposition. Lambdas with a LazyItemScope receiver match the content type of
 * LazyListScope.item. The RowScope one fits a button's content slot, and the back icon takes no
 * receiver.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource as appStringResource
import app.ui.theme.AppColors
import com.melmevio.android.R

internal object OnboardingSingletons2 {
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_nav_back),
            contentDescription = null,
            tint = AppColors.secondary,
        )
    }

    /**
     * Fills the item's width but is fixed at 224 dp high, so the image scales to fit that box.
     */
    val phoneIconLambda: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_terms_phone),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(224.dp)
        )
    }

    val spacer48Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(48.dp))
    }

    val termsTitleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.terms_and_conditions),
            style = MaterialTheme.typography.titleLarge,
            color = AppColors.secondary,
            modifier = Modifier.padding(horizontal = 24.dp)
        )
    }

    val spacer24Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    /**
     * The strings are read inside the lambda because stringResource only works during composition;
     * the list always has exactly three entries.
     */
    val termsListLambda: @Composable LazyItemScope.() -> Unit = {
        val terms = listOf(
            stringResource(R.string.terms_item_1),
            stringResource(R.string.terms_item_2),
            stringResource(R.string.terms_item_3),
        )
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Numbering starts at one, so index 0 shows "1." and the third term shows "3.".
            terms.forEachIndexed { index, term ->
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The number is set one typography step larger than the term text beside it.
                    Text(
                        text = "${index + 1}.",
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // In a Row, fillMaxWidth takes only the width left after the number, so long
                    // terms wrap beside it.
                    Text(
                        text = term,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }

    val spacer32Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(32.dp))
    }

    /**
     * Same 32 dp gap as spacer32Lambda, held as its own instance.
     */
    val spacer32AltLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(32.dp))
    }

    /**
     * appStringResource is stringResource under an alias. Kotlin's uppercase() is
     * locale-invariant, so the label casing does not change with the device language.
     */
    val subscribeButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = appStringResource(R.string.freeTrialonboarding_termsAndCond_buttonTitle)
                .uppercase(),
            style = MaterialTheme.typography.labelLarge,
        )
    }

    /**
     * Same 24 dp gap as spacer24Lambda, held as its own instance.
     */
    val spacer24AltLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }
}
