package app.onboarding2

import androidx.compose.runtime.Composable

// Composable lambdas that capture no state and are shared between calls
object ComposableSingletonsIntention {
    /**
     * The lambdas capture nothing and only forward to objects.
     */
    val backIcon: @Composable () -> Unit = {
        BackIconContent.invoke()
    }

    val intentionTitle: @Composable () -> Unit = {
        IntentionTitle.invoke()
    }
}
