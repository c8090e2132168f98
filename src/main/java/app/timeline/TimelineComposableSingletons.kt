package app.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Singleton holding top-level Composable lambdas.
 */
internal object TimelineComposableSingletons {

    /**
     * Built once, so every composition reuses this lambda instance.
     */
    var defaultContent: @Composable () -> Unit = { UnreadMessageIndicator() }
}
