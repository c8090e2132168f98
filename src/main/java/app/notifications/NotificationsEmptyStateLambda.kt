package app.notifications

import androidx.compose.runtime.Composable

internal class NotificationsEmptyStateLambda(
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        EmptyState()
    }
}
