/*
 * Draws a heart icon whose size and tint are animated from a Boolean Transition, while the heart
 * drawable comes from the separate isSelected flag. invoke derives both animated states from the
 * same transition and reads their current values when building the Icon. As a result the tint
 * follows the transition, but the drawable only changes when a new instance has a different
 * isSelected.
 */
package app.mealdetail.compose

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melmevio.android.R
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppColors

class FavoriteHeartButton(
    val selectedState: Transition<Boolean>,
    val isSelected: Boolean
) {
    @Composable
    operator fun invoke() {
        val selectedState = selectedState
        // Both states map to 32, so the size stays 32 dp.
        val f = 32.0f
        // The icon keeps the same size in both states
        val sizeState = selectedState.animateDp(transitionSpec = { SizeTransitionSpec(this) }, label = "Size") {
            f.dp
        }
        val tintTransition = this.selectedState
        // Selected maps to surface and unselected to secondary, for the initial and the target
        // tint alike.
        val tintState = tintTransition.animateColor(transitionSpec = { TintTransitionSpec(this) }, label = "Tint") { selected ->
            if (selected) AppColors.surface else AppColors.secondary
        }
        // The drawable is not animated; only isSelected picks between the selected and unselected
        // heart.
        val painter = painterResource(
            if (isSelected) R.drawable.ic_heart_selected else R.drawable.ic_heart_unselected,
        )
        val tint = tintState.value
        // Reading the State values during composition makes this re-run as size and tint animate;
        // the null content description gives the icon no spoken label.
        Icon(painter, null, Modifier.size(sizeState.value), tint)
    }
}
