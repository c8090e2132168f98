/*
 * Draws the sign-up top bar as a full-width Box that stacks the back button and the
 * sign-up-with-email title.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.melmevio.android.R

/** Top bar content for the sign-up email screen (back + title). */
internal class SignUpTopBar(
    private val onBackClick: () -> Unit,
    private val changedFlags: Int,
) {

    /**
     * Takes rowScope so an instance fits a RowScope content slot; the body draws the same Box
     * whatever that scope is.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Clicks go straight to onBackClick; the icon comes from the shared back icon lambda.
            IconButton(onClick = onBackClick, content = OnboardingComposables3.backIconContent)
            // Aligned to CenterStart inside the Box, with the h6 style and the dark text color
            // resource.
            Text(
                text = stringResource(R.string.sign_up_with_email),
                modifier = Modifier.align(Alignment.CenterStart),
                color = colorResource(R.color.text_dark_2),
                style = MaterialTheme.typography.h6,
            )
        }
    }
}
