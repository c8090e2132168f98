package connect

import androidx.compose.runtime.Composable

/**
 * The full-page loader shown while the connect screen loads.
 */
@Composable
internal fun ConnectLoading() = ComposableSingletons.resetDialogContentLambda()
