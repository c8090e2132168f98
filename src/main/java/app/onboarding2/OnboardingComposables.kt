/*
 * Holds a reusable white back-arrow icon as a composable lambda. @JvmField exposes it to Java as a
 * plain static field.
 */
package app.onboarding2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.melmevio.android.R

object OnboardingComposables {
    @JvmField
    val backIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_nav_back),
            contentDescription = null,
            tint = Color.White
        )
    }
}
