/*
 * Draws a round status badge for the PathInfo in statusPair. The badge is a circle with a 1 dp
 * line-colored border, filled with a background chosen from the status ordinal. On top sits a
 * centered path icon, on or off, tinted with the same line color.
 */
package app.mealdetail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melmevio.android.R
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import model.PathInfo
import app.ui.theme.AppColors

class StatusIconRow(
    val statusPair: Pair<String, PathInfo>
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier
        val borderColor = AppColors.lineColor
        val shape = CircleShape
        val modifier1 = modifier.border(1.dp, borderColor, shape)
        val centerAlignment = Alignment.Center
        Box(modifier1, contentAlignment = centerAlignment) {
            val data = statusPair.second
            // Status 1 shows the "off" icon, statuses 0 and 2 the "on" icon
            val icon = when (data.status.ordinal) {
                1 -> Pair(AppColors.inactiveColor, R.drawable.ic_path_off_old)
                0, 2 -> Pair(Color(4294811727L), R.drawable.ic_path_on_old)
                else -> throw NoWhenBranchMatchedException()
            }
            val iconBackground = icon.first
            val iconRes = icon.second
            // Clipping to the same circle keeps the fill inside the border; drawn before the icon,
            // it stays behind it.
            Box(modifier.fillMaxSize().clip(shape).background(iconBackground))
            // With a null content description, accessibility services announce nothing for this
            // icon.
            Icon(painterResource(iconRes), null, tint = borderColor)
        }
    }
}
