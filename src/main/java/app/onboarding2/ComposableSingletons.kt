package app.onboarding2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Composable lambdas that capture no state and are shared between calls
object ComposableSingletons {
    /**
     * Each lambda only forwards to an object, so it captures nothing.
     */
    val navBackIcon: @Composable () -> Unit = {
        NavBackIcon.invoke()
    }

    val buttonLabel: @Composable RowScope.() -> Unit = {
        ButtonLabel.invoke()
    }
}
