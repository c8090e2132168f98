/*
 * Holds one cached composable lambda that renders DefaultContent unless the composer skips it.
 */
package app.timeline

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import player.DefaultContent

/**
 * Singleton holding top-level Composable lambdas.
 */
internal object TimelineComposableSingletons {

    @Suppress("UNCHECKED_CAST")
    var defaultContent: (Composer, Int) -> Unit = composableLambdaInstance(
        -985542028,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11 xor 2) == 0 && composer.skipping) {
            // Taken only when changed's bits 0, 1 and 3 read exactly 2 and the composer is
            // skipping.
            composer.skipToGroupEnd()
        } else {
            DefaultContent(composer, 0)
        }
    } as (Composer, Int) -> Unit
}
