/*
 * Draws the nav-back drawable as a white-tinted icon with no content description, rendering the
 * same way BackIconContent does.
 */
package app.onboarding2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.melmevio.android.R

object NavBackIcon {
    @Composable
    operator fun invoke() {
        Icon(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.ic_nav_back),
            contentDescription = null,
            tint = Color.White,
        )
    }
}
