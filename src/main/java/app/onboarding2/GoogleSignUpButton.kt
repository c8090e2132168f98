/*
 * Lays out a sign-up row inside the given ConstraintLayoutScope: an icon and an uppercased label,
 * each bound to its own constraint reference. The scope is reset and then two references are
 * created. The icon is constrained by ConstrainAsBlock. The text is constrained by a
 * ConstraintsBlock built from the icon's reference.
 */
package app.onboarding2

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.theme.AppColors
import com.melmevio.android.R
import java.util.Locale
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

internal class GoogleSignUpButton(
    private val buttonStyle: ConstraintLayoutScope,
    flags: Int,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val uiState = buttonStyle
        // reset() runs before the references are created.
        uiState.reset()

        // createRefs returns references that are destructured in order: the first belongs to the
        // icon and the second to the text.
        val designTokens = uiState.createRefs()
        val padding = designTokens.component1()
        val outline = designTokens.component2()

        val drawable = painterResource(R.drawable.ic_google)
        val a = Modifier
        // constrainAs is a member of the scope, so it is called inside with(uiState). Here a is
        // the bare Modifier the chain starts from.
        Icon(drawable, null, with(uiState) { a.constrainAs(padding, ConstrainAsBlock) })

        // Locale.ROOT makes the uppercasing the same for every device locale, so no
        // locale-specific case rules are applied.
        val localResources = stringResource(R.string.sign_up_with_google).uppercase(Locale.ROOT)
        // ConstraintsBlock is remembered per padding and rebuilt only when padding changes.
        val rememberedValue = remember(padding) { ConstraintsBlock(padding) }
        Text(
            localResources,
            with(uiState) { a.constrainAs(outline, rememberedValue) },
            AppColors.text,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
