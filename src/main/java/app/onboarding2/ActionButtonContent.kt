/*
 * Wraps onClick in an icon button showing the shared back icon, usable directly as a composable
 * slot.
 */
package app.onboarding2

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class ActionButtonContent(private val onClick: () -> Unit): (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = onClick,
            content = OnboardingComposables2.backIconContent
        )
    }

}
