package app.mealdetail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import com.melmevio.android.R
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppColors

/**
 * Has no state, so one shared instance serves every use. It matches StarMealIcon except for the
 * drawable, so layout changes belong in both.
 */
object DeleteMealIcon {
    @Composable
    operator fun invoke() {
        val modifier = Modifier
        val boxModifier = modifier.clip(CircleShape)
        val alignment = Alignment.Center
        Box(boxModifier, contentAlignment = alignment) {
            // Translucent background filling the box behind the icon
            Box(modifier.fillMaxSize().background(AppColors.onBackground).alpha(0.8f))
            Icon(painterResource(R.drawable.ic_delete_meal_details), null)
        }
    }
}
