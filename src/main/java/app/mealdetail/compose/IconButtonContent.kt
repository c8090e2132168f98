package app.mealdetail.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppColors
import com.melmevio.android.R
import com.melmevio.android.ui.mealdetail.compose.NavButtonIcon

/**
 * The icon of the screen's navigation button: a cross or a back arrow.
 */
class IconButtonContent(private val holder: NavButtonHolder) {
    @Composable
    operator fun invoke() {
        val icon = when (holder.navButtonIcon) {
            NavButtonIcon.BACK -> R.drawable.ic_nav_back
            NavButtonIcon.CLOSE -> R.drawable.ic_close_x
        }
        Icon(painterResource(icon), null, tint = AppColors.contentColor)
    }
}
