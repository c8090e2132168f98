/*
 * Draws a 48 dp checkbox icon whose drawable and tint follow a shared MutableState<Boolean>.
 * Because checked.value is read during composition, the icon recomposes whenever the flag flips.
 * The class only displays the state and never writes it.
 */
package app.onboarding2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.melmevio.android.R

class OnboardingCheckbox(
    private val checked: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val iconRes = when {
            checked.value -> R.drawable.ic_checkbox_onboarding_checked
            else -> R.drawable.ic_checkbox_onboarding
        }
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp),
            tint = when {
                // Unspecified tint keeps the checked drawable's own colours, while the unchecked
                // outline is tinted with the secondary colour.
                checked.value -> Color.Unspecified
                else -> AppColors.secondary
            }
        )
    }
}
